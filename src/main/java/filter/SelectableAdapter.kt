package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterBinding
import utils.onClick
import welratec.trakzee.models.ValmeDorSummaryItem

/**
 * The eco rating list of the driver filter: titles shown with check boxes, values reported. The
 * row whose value is "0" is "All": ticking it ticks every row, and it stays ticked only while
 * every other row is.
 */
class SelectableAdapter(private val mContext: Context) :
    FilterAdapter<ValmeDorSummaryItem.ValmeDorSummary, LayFilterBinding>(LayFilterBinding::inflate) {

    /** What the company and branch lists of the driver filter tell the dialog when their checks change. */
    interface SelectableAdapterListener {
        fun onCompanyChanged(isSilence: Boolean)

        fun onBranchChanged(isSilence: Boolean)
    }

    private var listener: SelectableAdapterListener? = null

    fun setSelectableAdapterListener(listener: SelectableAdapterListener) {
        this.listener = listener
    }

    override fun bind(binding: LayFilterBinding, item: ValmeDorSummaryItem.ValmeDorSummary, position: Int) = binding.run {
        checkBox.setOnCheckedChangeListener(null)
        titleText.text = item.filterTitle
        checkBox.isChecked = item.isCheck
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.isCheck = isChecked
            if (item.filterValue == ALL) {
                items.forEach { it.isCheck = isChecked }
            } else {
                items.firstOrNull { it.filterValue == ALL }?.isCheck = items.all { it.filterValue == ALL || it.isCheck }
            }
            notifyDataSetChanged()
        }
        root.onClick { checkBox.isChecked = !checkBox.isChecked }
    }

    /** "0" while "All" is ticked, else the ticked values, comma-separated ("" when none is). */
    fun getSelectedValues(): String =
        if (items.any { it.filterValue == ALL && it.isCheck }) ALL
        else items.filter { it.isCheck }.joinToString(",") { it.filterValue }

    /** Ticks the rows of the values that getSelectedValues gave. */
    fun setSelectedValues(values: String) {
        val wanted = values.split(",")
        items.forEach { it.isCheck = ALL in wanted || it.filterValue in wanted }
        notifyDataSetChanged()
    }

    fun resetFilter() = filter.filter("")

    private companion object {
        const val ALL = "0"
    }
}
