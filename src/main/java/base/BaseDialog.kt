package base

import android.content.Context
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.kaopiz.kprogresshud.KProgressHUD

/**
 * A filter dialog that slides up from the bottom. draggable says whether the user may drag it
 * down; type is the filter the dialog opens with.
 */
open class BaseDialog @JvmOverloads constructor(
    context: Context,
    private val draggable: Boolean = false,
    val type: Int = 0
) : BottomSheetDialog(context) {
    private val progressHud = KProgressHUD.create(context)

    init {
        behavior.isDraggable = draggable
    }

    fun canDrag(): Boolean = draggable

    fun setLoading(loading: Boolean) {
        if (loading && !progressHud.isShowing) progressHud.show()
        if (!loading && progressHud.isShowing) progressHud.dismiss()
    }

    /** The search field stays open, with no focus until the user taps it. */
    fun setupSearchView(searchView: SearchView) {
        searchView.setIconifiedByDefault(false)
        searchView.clearFocus()
    }
}
