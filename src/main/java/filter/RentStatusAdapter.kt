package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterRadioBinding
import utils.onClick as setRowClick

/**
 * The rent statuses of the fleet filter, one picked: all, on rent, available. The type handed on
 * is the picked row's place (0 all, 1 on rent, 2 available).
 */
class RentStatusAdapter(context: Context) :
    FilterAdapter<String, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private var selected = 0

    init {
        setItems(arrayListOf(context.getString(R.string.all), context.getString(R.string.on_rent),
            context.getString(R.string.available)))
    }

    override fun bind(binding: LayFilterRadioBinding, item: String, position: Int) {
        binding.textTitle.text = item
        binding.radioButton.setOnCheckedChangeListener(null)
        binding.radioButton.isChecked = position == selected
        binding.radioButton.setOnCheckedChangeListener { _, _ -> pick(position) }
        binding.root.setRowClick { pick(position) }
    }

    private fun pick(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun getRentStatusType(): Int = selected

    /** The picked type as the dialog keeps it to put back. */
    fun getSelectedIds(): String = selected.toString()

    fun restoreSelection(ids: String) = pick(ids.toIntOrNull() ?: 0)
}
