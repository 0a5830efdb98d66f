/*
 * Stand-in for androidx.activity:activity-ktx's viewModels() (the registry here does not serve
 * activity-ktx): the activity's view model of the given type, made on first use.
 */
package androidx.activity

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { ViewModelProvider(this)[VM::class.java] }
