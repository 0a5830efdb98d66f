package app.fleet.ui

import androidx.fragment.app.FragmentActivity

/** The vehicle filter that the application keeps for its activities. */
class ActivityFilterDialog(val activity: FragmentActivity)
