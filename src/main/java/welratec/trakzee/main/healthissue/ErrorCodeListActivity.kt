/*
 * Reads the serialized health issue from the intent and hands its error list to a private adapter,
 * showing the empty view when there are none. Each row shows one code and its name.
 */
package welratec.trakzee.main.healthissue

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.fleet.ui.BaseActivity
import com.eagleeye.gps.R
import databinding.ActivitySocBinding
import welratec.trakzee.models.HealthIssueItem
import welratec.trakzee.models.ObdData

/**
 * Not in the first commit: the shortest screen that the OBD screen's health card opens. It lists
 * the vehicle's error codes with their descriptions.
 */
class ErrorCodeListActivity : BaseActivity<ActivitySocBinding>(ActivitySocBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        showBackButton()
        setActionBarTitle(getString(R.string.health_issues))
        // The cast fails if the extra is missing or of another type; a null healthIssue or a null
        // errors list gives null here.
        val errors = (intent.getSerializableExtra("healthIssue") as HealthIssueItem).healthIssue?.errors
        val adapter = ErrorCodeAdapter(this)
        binding.recyclerView.adapter = adapter
        // Null becomes an empty list, so setCodes always receives a list.
        adapter.setCodes(errors ?: arrayListOf())
        // Set once here and never hidden again, since the list is not reloaded on this screen.
        if (errors.isNullOrEmpty()) binding.emptyLayout.emptyView.visibility = View.VISIBLE
    }

    /** Rows of error code and description. */
    private class ErrorCodeAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val codes = ArrayList<ObdData>()

        /**
         * Appends rather than replaces, so a second call would add its rows after the first set;
         * this screen calls it once.
         */
        fun setCodes(list: List<ObdData>) {
            codes.addAll(list)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_soc, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // tv_label gets the code and tv_value the name; the views are looked up again on each
            // bind because the holder keeps no references.
            holder.itemView.findViewById<TextView>(R.id.tv_label).text = codes[position].code
            holder.itemView.findViewById<TextView>(R.id.tv_value).text = codes[position].name
        }

        override fun getItemCount(): Int = codes.size
    }
}
