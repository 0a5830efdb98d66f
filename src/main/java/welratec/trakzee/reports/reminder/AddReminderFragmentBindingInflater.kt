/*
 * Adapts the generated FragmentAddReminderBinding.inflate into a function object, so the
 * add-reminder fragment's view binding can be passed around and inflated as a plain function
 * value.
 */
package welratec.trakzee.reports.reminder

import android.view.LayoutInflater
import android.view.ViewGroup
import welratec.trakzee.databinding.FragmentAddReminderBinding

internal object AddReminderFragmentBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddReminderBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddReminderBinding = FragmentAddReminderBinding.inflate(inflater, container, attachToParent)
}
