/*
 * Supplies the stoppage-map binding's inflate function to BaseActivity for the lock/unlock screen.
 */
package welratec.trakzee.reports.lockunlock

import android.view.LayoutInflater
import ui.binding.ActivityStoppageMapBinding

internal val LockUnlockBindingInflater: (LayoutInflater) -> ActivityStoppageMapBinding =
    ActivityStoppageMapBinding::inflate
