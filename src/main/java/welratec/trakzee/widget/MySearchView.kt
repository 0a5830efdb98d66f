/*
 * A search view that filters through its own query listener from construction; the adapter can
 * arrive later.
 */
package welratec.trakzee.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Filterable
import androidx.appcompat.widget.SearchView

/** The menu's search box: what is typed filters the list of the adapter it is given. */
class MySearchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SearchView(context, attrs) {
    /**
     * Stays null until setAdapter, so text typed before then filters nothing.
     */
    private var adapter: Filterable? = null

    init {
        setOnQueryTextListener(object : OnQueryTextListener {
            // Submitting runs the same filter as typing.
            override fun onQueryTextSubmit(query: String?): Boolean = onQueryTextChange(query)

            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query filters with "" instead.
                adapter?.filter?.filter(newText ?: "")
                return true
            }
        })
    }

    fun setAdapter(adapter: Filterable) {
        this.adapter = adapter
        // Applies the text already typed to a newly given adapter, so its list matches the box
        // straight away.
        adapter.filter.filter(query)
    }
}
