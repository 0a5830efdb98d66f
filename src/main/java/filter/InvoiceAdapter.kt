package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterBinding
import utils.onClick
import welratec.trakzee.models.SpinnerItem

/**
 * The list of whom an invoice is for (admin, reseller or company): one row is chosen at a time,
 * and each choice tells the listener to update what the dialog shows.
 */
class InvoiceAdapter(private val mContext: Context) :
    FilterAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private var listener: InvoiceChildCheckListener? = null
    private var selectedId = 0

    interface InvoiceChildCheckListener {
        fun updateVisibility()
    }

    override fun bind(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.titleText.text = item.spinnerText
        binding.checkBox.isChecked = item.spinnerId.toInt() == selectedId
        binding.checkBox.setOnCheckedChangeListener { _, _ -> choose(item) }
        binding.root.onClick { choose(item) }
    }

    private fun choose(item: SpinnerItem) {
        selectedId = item.spinnerId.toInt()
        notifyDataSetChanged()
        listener?.updateVisibility()
    }

    /** An invoice is for one target, so the list is always single-select. */
    @Suppress("UNUSED_PARAMETER")
    fun setSingleSelectMode(singleSelectMode: Boolean) {}

    fun setOnChildCheckChangeListener(listener: InvoiceChildCheckListener) {
        this.listener = listener
    }

    fun setSelectedIdAndNotify(selectedId: Int) {
        this.selectedId = selectedId
        notifyDataSetChanged()
    }

    fun getSelectedId(): String = selectedId.toString()

    fun getSelectedItems(): List<SpinnerItem> = getAllItems().filter { it.spinnerId.toInt() == selectedId }

    fun getSelectedCount(): Int = getSelectedItems().size

    fun getFirstSelectedIndex(): Int = getAllItems().indexOfFirst { it.spinnerId.toInt() == selectedId }.coerceAtLeast(0)

    fun refreshFilter() {
        filter.filter("")
    }
}
