package touch

import androidx.recyclerview.widget.RecyclerView

/** Told when a row's drag handle is pressed, so the screen's ItemTouchHelper starts the drag. */
interface ItemTouchListener {
    fun onStartDrag(viewHolder: RecyclerView.ViewHolder)
}
