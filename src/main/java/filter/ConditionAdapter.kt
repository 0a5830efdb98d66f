package filter

import app.fleet.ui.FilterAdapter
import ui.binding.ConditionItemBinding
import welratec.trakzee.models.AddConditionItem

/**
 * The conditions of a command schedule: a row a condition (with its geofence, where it has one),
 * with edit and delete buttons that hand the row's position and condition to their callbacks.
 */
class ConditionAdapter :
    FilterAdapter<AddConditionItem, ConditionItemBinding>(ConditionItemBinding::inflate) {

    private var onDelete: ((Int, AddConditionItem) -> Unit)? = null
    private var onEdit: ((Int, AddConditionItem) -> Unit)? = null

    fun setOnDelete(onDelete: (Int, AddConditionItem) -> Unit) {
        this.onDelete = onDelete
    }

    fun setOnEdit(onEdit: (Int, AddConditionItem) -> Unit) {
        this.onEdit = onEdit
    }

    fun clear() {
        clearItems()
        notifyDataSetChanged()
    }

    /** Shows the condition again where it is already listed (edited in place), else adds it. */
    fun updateItem(item: AddConditionItem) {
        val index = items.indexOf(item)
        if (index < 0) items.add(item)
        notifyDataSetChanged()
    }

    fun removeItem(item: AddConditionItem) {
        items.remove(item)
        notifyDataSetChanged()
    }

    override fun bind(binding: ConditionItemBinding, item: AddConditionItem, position: Int) {
        binding.tvCondition.text =
            if (item.geofenceName.isNullOrEmpty()) item.condition else "${item.condition}: ${item.geofenceName}"
        binding.btnEditCondition.setOnClickListener { onEdit?.invoke(position, item) }
        binding.btnDeleteCondition.setOnClickListener { onDelete?.invoke(position, item) }
    }
}
