/*
 * Lists every StatusFilter value as a radio row and keeps one checked value, ALL at first. A tap
 * on a row or its button calls selectStatus, which stores the value and redraws every row so only
 * it stays checked.
 */
package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterRadioBinding
import utils.StatusFilter
import utils.onClick

/** The vehicle statuses of the status filter, one chosen at a time; all at first. */
class StatusAdapter2(private val context: Context) :
    FilterAdapter<StatusFilter, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {
    private var checkedStatus = StatusFilter.ALL

    init {
        setItems(ArrayList(StatusFilter.values().toList()))
        setItemMapper { context.getString(it.title) }
    }

    fun getCheckedStatus(): StatusFilter = checkedStatus

    fun selectStatus(status: StatusFilter) {
        checkedStatus = status
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterRadioBinding, item: StatusFilter, position: Int) = binding.run {
        titleText.text = context.getString(item.title)
        // Detached before the button is set, so the bind itself does not call selectStatus.
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item == checkedStatus
        radioButton.setOnCheckedChangeListener { _, _ -> selectStatus(item) }
        root.onClick { selectStatus(item) }
    }
}
