package devicetype

import android.content.Context
import app.fleet.ui.FilterAdapter
import filter.CheckItemAdapter
import model.FilterItem
import ui.binding.LayFilterBinding
import utils.onClick
import welratec.trakzee.models.DefaultItem

/**
 * A check list of filter items that tells its listener when the checks change. The row whose id
 * is allId is the "All" row: ticking it ticks every row, and it stays ticked only while every other
 * row is.
 */
class ChangeNotifier(private val mContext: Context, private val allId: Int = 0) :
    FilterAdapter<FilterItem, LayFilterBinding>(LayFilterBinding::inflate) {

    /** Told after each change of the checks. */
    interface ChangeNotifierListener : CheckItemAdapter.CheckItemChangeListener {
        fun onChanged() = onObjectCountChanged()

        /** What the parameter filter (FilterDialog4) calls it. */
        fun onObjectCountChanged() {}

        override fun onCheckItemChanged() = onChanged()
    }

    private var listener: CheckItemAdapter.CheckItemChangeListener? = null

    fun setChangeListener(listener: ChangeNotifierListener) {
        this.listener = listener
    }

    fun addItem(item: FilterItem) {
        items.add(item)
        notifyDataSetChanged()
    }

    override fun bind(binding: LayFilterBinding, item: FilterItem, position: Int) = binding.run {
        checkBox.setOnCheckedChangeListener(null)
        titleText.text = item.name
        checkBox.isChecked = item.isCheck
        checkBox.setOnCheckedChangeListener { _, isChecked ->
            val picked = if (item.id == allId) items.count { it.id != allId } else getSelectedCount() + 1
            if (isChecked && limit > 0 && picked > limit) {
                notifyDataSetChanged()
                return@setOnCheckedChangeListener
            }
            if (isChecked && !multiSelect) items.forEach { it.isCheck = false }
            item.isCheck = isChecked
            if (item.id == allId) {
                items.forEach { it.isCheck = isChecked }
            } else {
                items.firstOrNull { it.id == allId }?.isCheck = items.all { it.id == allId || it.isCheck }
            }
            notifyDataSetChanged()
            listener?.onCheckItemChanged()
        }
        root.onClick { checkBox.isChecked = !checkBox.isChecked }
    }

    /** The ticked ids other than the "All" row's, comma-separated: "7,9", or "" when none is. */
    fun getSelectedIds(): String = items.filter { it.id != allId && it.isCheck }.joinToString(",") { it.id.toString() }

    fun getSelectedCount(): Int = items.count { it.id != allId && it.isCheck }

    // The parameter filter's (FilterDialog4) names: one or several picks, a cap on how many, the
    // picks as items.
    private var multiSelect = true
    private var limit = 0

    init {
        setItemMapper { it.name }
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun setLimit(limit: Int) {
        this.limit = limit
    }

    fun addListener(listener: CheckItemAdapter.CheckItemChangeListener) {
        this.listener = listener
    }

    fun reload() = filter.filter("")

    fun getSelectedItems(): ArrayList<DefaultItem> =
        ArrayList(items.filter { it.id != allId && it.isCheck }.map { DefaultItem(it.id, it.name) })
}
