/*
 * Inflate function that JobDetailWasteActivity hands to BaseActivity to create its view binding.
 */
package welratec.trakzee.main

import android.view.LayoutInflater
import databinding.ActivityJobWasteDetailBinding

internal val BindingInflater: (LayoutInflater) -> ActivityJobWasteDetailBinding =
    ActivityJobWasteDetailBinding::inflate
