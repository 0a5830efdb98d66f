package utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Puts a fragment over a screen's container, on the back stack where asked (back then pops it). */
object FragmentUtils {
    fun addFragment(
        manager: FragmentManager, fragment: Fragment, containerId: Int, tag: String, addToBackStack: Boolean
    ) {
        val transaction = manager.beginTransaction().add(containerId, fragment, tag)
        if (addToBackStack) transaction.addToBackStack(tag)
        transaction.commit()
    }
}
