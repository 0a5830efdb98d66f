/*
 * Lists a tab's vehicles by number in a RecyclerView and narrows them to those whose number
 * contains a search text. setVehicleList stores the full list in the adapter and reruns the last
 * query, so a refreshed list keeps the current search. The filter's results replace the shown
 * list, and a tap on a row calls onVehicleClick, which subclasses override.
 */
package fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import welratec.trakzee.models.VorDashboardAndVehicleModel.VehicleDataEntity

/**
 * A tab of the vehicle on rent screen: its vehicles, one row each, searched by vehicle number
 * through the menu's search view.
 */
abstract class VorVehicleListFragment<T : VehicleDataEntity> : Fragment() {
    private val searchAdapter = VehicleAdapter()

    fun getSearchAdapter(): Filterable? = searchAdapter

    fun setVehicleList(vehicles: ArrayList<T>?) = searchAdapter.setVehicles(vehicles ?: arrayListOf())

    /** What a tap on a row does. */
    open fun onVehicleClick(vehicle: T) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = searchAdapter
        }

    inner class VehicleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
        private var vehicles: List<T> = listOf()
        private var shown: List<T> = listOf()
        /**
         * The last search text, kept so that setVehicles filters a new list the same way; empty
         * text matches every vehicle.
         */
        private var query: CharSequence = ""

        fun setVehicles(list: List<T>) {
            vehicles = list
            filter.filter(query)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LayoutInflater.from(parent.context)
                .inflate(android.R.layout.simple_list_item_1, parent, false)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vehicle = shown[position]
            (holder.itemView as TextView).text = vehicle.vehicleNumber
            holder.itemView.setOnClickListener { onVehicleClick(vehicle) }
        }

        override fun getItemCount() = shown.size

        override fun getFilter() = object : Filter() {
            override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
                // A null constraint becomes empty, and a vehicle with no number matches only empty
                // text; for example the query ab matches AB12 and XAB3 but not A1B.
                query = constraint ?: ""
                values = vehicles.filter { it.vehicleNumber.orEmpty().contains(query, ignoreCase = true) }
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                // The cast holds because performFiltering always sets values to a filtered List of
                // T.
                shown = results.values as List<T>
                notifyDataSetChanged()
            }
        }
    }
}
