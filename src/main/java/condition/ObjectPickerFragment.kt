/*
 * The host activity supplies both the condition rows and the geofence data, so the fragment only
 * works inside a ScheduleCommandDetailActivity. setItem and setOnResult must be called before the
 * view is created, because onViewCreated reads the item once to preselect rows. The save handler
 * reads the two lists' checked positions. It then either changes the passed item in place or
 * builds a new one, and delivers it exactly one way before popping the fragment.
 */
package condition

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.eagleeye.gps.R
import entities.GeofenceEntity
import viewmodel.ConditionViewModel
import welratec.trakzee.models.AddConditionItem
import welratec.trakzee.reports.schedulecommand.ScheduleCommandDetailActivity

/**
 * Picks a condition for a command schedule from the screen's condition list, and for a geofence
 * condition (4167 inside, 4168 outside) one of the geofences of the device's table. Save checks
 * the pick against the listed conditions; a new condition goes to the screen through
 * ConditionViewModel, an edited one (setItem) is changed in place and handed to setOnResult.
 */
class ObjectPickerFragment : Fragment() {
    /**
     * Null means a new condition is being added. Non-null means this object is edited in place,
     * and it also decides which condition and geofence rows start checked.
     */
    private var item: AddConditionItem? = null
    /**
     * Invoked only when editing. A new condition is published through the activity's
     * ConditionViewModel instead.
     */
    private var onResult: ((AddConditionItem) -> Unit)? = null
    /**
     * The latest list from the geofence observer. Save indexes it with the geofence list's checked
     * position, so it must stay in the same order as that list's adapter.
     */
    private var geofences: List<GeofenceEntity> = emptyList()

    fun setItem(item: AddConditionItem) {
        this.item = item
    }

    fun setOnResult(onResult: (AddConditionItem) -> Unit) {
        this.onResult = onResult
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_object_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        val screen = requireActivity() as ScheduleCommandDetailActivity
        val conditions = screen.getConditionForList()
        val lvCondition = view.findViewById<ListView>(R.id.lvConditionFor)
        val lvGeofence = view.findViewById<ListView>(R.id.lvGeofence)
        lvCondition.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, conditions.map { it.spinnerText })
        // This is -1 when there is no item or its condition id is not listed, and the first row is
        // then checked. For example, with rows A, B, C and an item whose conditionId equals B's
        // spinnerId, row 1 is checked.
        val start = conditions.indexOfFirst { it.spinnerId == item?.conditionId }
        // With an empty list the row is set unchecked, so checkedItemPosition stays invalid,
        // getOrNull gives null and Save does nothing.
        lvCondition.setItemChecked(if (start >= 0) start else 0, conditions.isNotEmpty())
        // This reads whichever row is checked at call time, and shows the geofence list and its
        // label only for a geofence condition.
        val showGeofences = {
            val isGeofence = isGeofenceCondition(conditions.getOrNull(lvCondition.checkedItemPosition)?.spinnerId)
            val visibility = if (isGeofence) View.VISIBLE else View.GONE
            lvGeofence.visibility = visibility
            view.findViewById<View>(R.id.tvGeofenceLabel).visibility = visibility
        }
        // It runs once now and again after every tap, so the geofence section matches the
        // preselected row from the start.
        lvCondition.setOnItemClickListener { _, _, _, _ -> showGeofences() }
        showGeofences()
        // Observing with viewLifecycleOwner stops updates once the view is destroyed. Each
        // emission rebuilds the adapter and re-checks the item's geofence, or the first one, which
        // replaces any pick the user made before it.
        screen.getDatabase().geofenceDao().getAllLive().observe(viewLifecycleOwner) { list ->
            geofences = list
            lvGeofence.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_single_choice, list.map { it.name })
            val picked = list.indexOfFirst { it.id == item?.geofenceId }
            // An empty list leaves no row checked, so a geofence condition saves geofenceId 0 and
            // an empty name.
            if (list.isNotEmpty()) lvGeofence.setItemChecked(if (picked >= 0) picked else 0, true)
        }
        view.findViewById<Button>(R.id.btnSaveCondition).setOnClickListener {
            // A tap with no condition checked is ignored.
            val condition = conditions.getOrNull(lvCondition.checkedItemPosition) ?: return@setOnClickListener
            val editing = item
            // When editing, the edited item is passed to the conflict check; a new condition is
            // checked by id alone. On conflict this handler just returns, leaving the picker open.
            val conflict = if (editing != null) screen.isConflictingCondition(condition.spinnerId, editing)
            else screen.hasConflictingCondition(condition.spinnerId)
            if (conflict) return@setOnClickListener
            // Editing mutates the same object the caller holds, so the caller sees the new values
            // even before onResult runs.
            val result = editing ?: AddConditionItem()
            result.conditionId = condition.spinnerId
            result.condition = condition.spinnerText
            // A non-geofence condition clears the geofence to 0 and an empty name, so switching an
            // edited item away from a geofence drops the old one.
            val geofence = if (isGeofenceCondition(condition.spinnerId)) geofences.getOrNull(lvGeofence.checkedItemPosition) else null
            result.geofenceId = geofence?.id ?: 0
            result.geofenceName = geofence?.name ?: ""
            // The ViewModel is scoped to the activity, so the screen's observers of that LiveData
            // receive the new item after this fragment is gone.
            if (editing != null) onResult?.invoke(result)
            else ViewModelProvider(requireActivity())[ConditionViewModel::class.java].getLiveData().value = result
            parentFragmentManager.popBackStack()
        }
    }

    /**
     * Condition ids are compared as strings.
     */
    private fun isGeofenceCondition(id: String?) = id == "4167" || id == "4168"
}
