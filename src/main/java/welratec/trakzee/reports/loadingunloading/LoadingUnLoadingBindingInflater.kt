/*
 * Exposes the generated binding's inflate function as a plain function value for BaseActivity.
 */
package welratec.trakzee.reports.loadingunloading

import android.view.LayoutInflater
import binding.ActivityLoadingUnloadingDetailMapBinding

internal val LoadingUnLoadingBindingInflater: (LayoutInflater) -> ActivityLoadingUnloadingDetailMapBinding =
    ActivityLoadingUnloadingDetailMapBinding::inflate
