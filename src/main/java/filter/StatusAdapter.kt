package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import com.eagleeye.gps.R
import ui.binding.LayFilterRadioBinding
import utils.onClick

/**
 * The statuses that the object expiry report filters by, one chosen at a time: all objects (-1) or
 * one expiry category. The selection is the status's name; getSelectedId is its category.
 */
class StatusAdapter(context: Context) :
    FilterAdapter<String, LayFilterRadioBinding>(LayFilterRadioBinding::inflate) {

    private val categories = linkedMapOf(
        context.getString(R.string.all) to -1,
        context.getString(R.string.expired) to 1,
        context.getString(R.string.expiring_soon) to 2
    )
    private var selection = context.getString(R.string.all)

    init {
        setItems(ArrayList(categories.keys))
        setItemMapper { it }
    }

    fun getSelection(): String = selection

    fun setSelection(selection: String) {
        this.selection = selection
        notifyDataSetChanged()
    }

    fun getSelectedId(): Int = categories[selection] ?: -1

    override fun bind(binding: LayFilterRadioBinding, item: String, position: Int) = binding.run {
        titleText.text = item
        radioButton.setOnCheckedChangeListener(null)
        radioButton.isChecked = item == selection
        radioButton.setOnCheckedChangeListener { _, _ -> setSelection(item) }
        root.onClick { setSelection(item) }
    }
}
