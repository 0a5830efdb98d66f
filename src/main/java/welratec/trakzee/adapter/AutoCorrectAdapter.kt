package welratec.trakzee.adapter

import android.content.Context
import android.widget.ArrayAdapter

/** Suggests the remembered user names that start with what is typed. */
class AutoCorrectAdapter(context: Context) :
    ArrayAdapter<AutoCorrectItem>(context, android.R.layout.simple_dropdown_item_1line) {

    fun setItems(items: List<AutoCorrectItem>) {
        clear()
        addAll(items)
    }
}
