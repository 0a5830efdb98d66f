package filter

import android.content.Context
import app.fleet.ui.FilterAdapter
import ui.binding.LayFilterBinding
import welratec.trakzee.models.SpinnerItem
import utils.onClick as click

/**
 * Check list of SpinnerItem for MultiSelectDialog. A row of id "0" stands for every item: checking
 * it checks them all, and any other row unchecks it. The saved ids are the last applied ones.
 */
class MultiSelectAdapter(private val mContext: Context) :
    FilterAdapter<SpinnerItem, LayFilterBinding>(LayFilterBinding::inflate) {

    private val savedItems = ArrayList<String>()

    /** Shows the items, checking those whose ids are in the comma-joined preselected ids. */
    fun loadItems(data: ArrayList<SpinnerItem>, preselected: String) {
        setItems(data)
        setSavedItems(preselected)
        selectCheckId(preselected)
    }

    /** Checks the rows of the comma-joined ids (all of them for "0") and unchecks the others. */
    fun selectCheckId(checkId: String) {
        val ids = split(checkId)
        getAllItems().forEach { it.isChecked = ids.contains("0") || ids.contains(it.spinnerId) }
        notifyDataSetChanged()
    }

    /** The checked ids, comma-joined; "0" alone when includeAll and the "0" row is checked. */
    fun getSelectedIds(includeAll: Boolean): String {
        if (includeAll && getAllItems().any { it.spinnerId == "0" && it.isChecked }) return "0"
        return getAllItems().filter { it.spinnerId != "0" && it.isChecked }.joinToString(",") { it.spinnerId }
    }

    fun setSavedItems(checkId: String) {
        savedItems.clear()
        savedItems.addAll(split(checkId))
    }

    fun getSavedItems(): ArrayList<String> = savedItems

    /** The texts of the saved items, leaving out the "0" row. */
    fun getSavedNames(): ArrayList<String> = ArrayList(getAllItems()
        .filter { it.spinnerId != "0" && savedItems.contains(it.spinnerId) }.map { it.spinnerText })

    private fun split(ids: String): List<String> = ids.split(",").filter { it.isNotEmpty() }

    override fun bind(binding: LayFilterBinding, item: SpinnerItem, position: Int) {
        binding.apply {
            compoundCb.setOnCheckedChangeListener(null)
            txtTitle.text = item.spinnerText
            compoundCb.isChecked = item.isChecked
            compoundCb.setOnCheckedChangeListener { _, isChecked -> onItemChecked(item, isChecked) }
            root.click { compoundCb.isChecked = !item.isChecked }
        }
    }

    private fun onItemChecked(item: SpinnerItem, isChecked: Boolean) {
        item.isChecked = isChecked
        if (item.spinnerId == "0") getAllItems().forEach { it.isChecked = isChecked }
        else getAllItems().filter { it.spinnerId == "0" }.forEach { it.isChecked = false }
        notifyDataSetChanged()
    }
}
