package adapter

import android.content.Context
import android.widget.ArrayAdapter
import welratec.trakzee.models.FuelInfo

/** The fuel ports of the graph's vehicle in a spinner, shown by port name. */
class FuelDrainPortAdapter(context: Context) :
    ArrayAdapter<FuelInfo>(context, android.R.layout.simple_spinner_item) {
    init {
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
    }

    fun setItems(items: List<FuelInfo>) {
        clear()
        addAll(items)
    }
}
