package extensions

import android.view.View

/** Shows the view, or hides it without keeping its space. */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows the view when visible is true, else hides it without keeping its space. */
fun beVisibleIf(view: View, visible: Boolean) = view.setVisible(visible)
