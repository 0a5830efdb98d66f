/*
 * Screen that seeds a shared ReminderViewModel from its launch intent and then hosts
 * AddReminderFragment, which shows the reminder. The reminder item, its notify flag, the edit-mode
 * flag and a copy of the application's filter items go into the view model first. Reminder and
 * master data loads then start, and the fragment is placed last.
 */
package welratec.trakzee.reports.reminder

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.fleet.ui.BaseActivity
import viewmodel.ReminderViewModel
import java.util.ArrayList
import welratec.trakzee.databinding.ActivityReminderBinding
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.models.ReminderOverviewItem

class ReminderActivity : BaseActivity<ActivityReminderBinding>(ActivityReminderBinding::inflate) {

    private val viewModel: ReminderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        // The non-null cast throws if the "reminderData" extra is missing or is not a
        // ReminderOverviewItem, so callers must always supply it.
        viewModel.getReminderItem().setValue(
            intent.getSerializableExtra("reminderData")
                    as ReminderOverviewItem
        )
        viewModel.setNotify(
            (intent.getSerializableExtra("reminderData")
                    as ReminderOverviewItem).isNotify
        )
        viewModel.setEditMode(
            intent.getBooleanExtra("isEditMode", false)
        )
        // Each of the two loads shows the loader once.
        viewModel.loadReminderData()
        showLoader()
        viewModel.loadMasterData()
        showLoader()
        // Copying into a new ArrayList gives the view model its own list, apart from the
        // application-wide filter items.
        viewModel.setFilterItems(
            ArrayList(
                VTSApplication.getInstance()
                    .filterItems
            )
        )
        supportFragmentManager.beginTransaction()
            .replace(binding.reminderContainer.id, AddReminderFragment()).commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home arrow acts like the back button.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

}
