package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.RadioButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.fleet.ui.BaseActivity
import errors.ErrorDialogHelper.showError as showErrorDialog
import result.ResultState
import viewmodel.ReminderViewModel

/**
 * The reminder screen's page, on what ReminderActivity loads into ReminderViewModel: the reminder
 * (filled in when editing, left empty when adding), the reminder types to pick from, the notify
 * flag and the objects of the filter list, the reminder's own ticked. It sends nothing.
 */
class AddReminderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AddReminderFragmentBindingInflater(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity())[ReminderViewModel::class.java]
        binding.cbNotify.isChecked = viewModel.isNotify
        viewModel.filterItems.flatMap { it.vehicleData }.forEach {
            binding.llObjects.addView(CheckBox(context).apply { text = it.vehicleNo; tag = it.vehicleId })
        }
        // The two loads may end in either order, so each ticks the reminder's type once both are in.
        var typeId: Int? = null
        observe(viewModel.getReminderTypes()) { types ->
            types.forEach {
                binding.rgReminderType.addView(RadioButton(context).apply { text = it.reminderTypeName; tag = it.reminderTypeId })
            }
            tick(binding.rgReminderType, typeId)
        }
        observe(viewModel.getReminderData()) { reminders ->
            val reminder = reminders.find { it.reminderId == viewModel.getReminderItem().value?.reminderId }
            if (!viewModel.isEditMode || reminder == null) return@observe
            binding.etReminderName.setText(reminder.reminderName)
            typeId = reminder.reminderTypeId
            tick(binding.rgReminderType, typeId)
            reminder.objectIds.forEach { tick(binding.llObjects, it) }
        }
        return binding.root
    }

    private fun tick(group: ViewGroup, tag: Int?) {
        group.findViewWithTag<CompoundButton>(tag)?.isChecked = true
    }

    /** Hides the loader as the load ends; a refused load shows the server's message. */
    private fun <T> observe(state: LiveData<ResultState<T>>, show: (T) -> Unit) =
        state.observe(viewLifecycleOwner) {
            if (it is ResultState.Loading) return@observe
            (requireActivity() as BaseActivity<*>).hideLoader()
            when (it) {
                is ResultState.Success -> show(it.data)
                is ResultState.Error -> showErrorDialog(it, requireActivity())
                else -> {}
            }
        }
}
