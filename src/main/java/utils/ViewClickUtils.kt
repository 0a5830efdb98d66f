@file:JvmName("ViewClickUtils")

package utils

import android.view.View

/** Runs the action with the view when it is tapped; Java calls it as ViewClickUtils.setClickListener. */
@JvmName("setClickListener")
fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }
