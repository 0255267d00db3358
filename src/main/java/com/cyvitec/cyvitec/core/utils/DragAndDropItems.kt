package com.cyvitec.cyvitec.core.utils

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * ItemTouchHelper callback that allows only vertical drags and no swipes. On each move it passes
 * the dragged and target adapter positions to isMovable, and only if that returns true does it
 * return doMove's result, so either lambda can reject the move.
 */
class DragAndDropItems(
    private val isMovable: (start: Int, end: Int) -> Boolean,
    private val doMove: (start: Int, end: Int) -> Boolean,
): ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val start = viewHolder.adapterPosition
        val end = target.adapterPosition

        return if (isMovable(start, end)) {
            doMove(start, end)
        } else {
            false
        }
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }
}
