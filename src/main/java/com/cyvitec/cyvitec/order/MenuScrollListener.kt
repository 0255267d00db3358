/*
 * Tracks how far the user has scrolled a menu list and sends one analytics event per depth stage.
 * On each scroll callback, it divides the last visible item position by the item count and moves a
 * counter through four stages in a fixed order. Each event carries the term's current selection
 * total, its maximum selections and the term id. A stage can only fire after the stage before it
 * has fired.
 */
package com.cyvitec.cyvitec.order

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvitec.cyvitec.core.AnalyticEvent
import com.cyvitec.cyvitec.core.logFs
import com.cyvitec.cyvitec.core.utils.SelectionHelper
import com.cyvitec.cyvitec.models.network.TermStatusesItem

/**
 * Logs menu scroll-depth analytics once per threshold (25%, 50%, 75%, 100%).
 */
class MenuScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val selectionHelper: SelectionHelper,
    private val termStatusesItem: TermStatusesItem
) : RecyclerView.OnScrollListener() {

    /**
     * Holds how many stages have fired, from 0 to 4. Nothing resets it, so one listener instance
     * reports each stage at most once.
     */
    private var scrollTrackCount = 0

    /**
     * Because the branches form an else-if chain keyed on the counter, one callback advances at
     * most one stage. A fling from the top straight to the bottom logs only the 25% event at
     * first, and the later events come on later callbacks.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Once all four events have been logged, this returns early so the layout manager is no
        // longer queried.
        if (scrollTrackCount == 4) {
            return
        }

        // The position is 0-based, so the ratio tops out at (itemCount-1)/itemCount, e.g. 49/50 =
        // 0.98. The 100% event therefore fires above 0.9 or once the last item is visible, not at
        // 1.0. On an empty list the position is -1 and -1.0/0 is negative infinity, so nothing fires.
        if (scrollTrackCount == 3 && ((layoutManager.findLastVisibleItemPosition().toDouble() / layoutManager.itemCount) > 0.9 || (layoutManager.findLastVisibleItemPosition() + 1).toDouble() / layoutManager.itemCount >= 1.0)) {
            scrollTrackCount++
            logFs(
                AnalyticEvent.ScrollsMenu100(
                    mealSelectionCount = selectionHelper.totalSelectionQuantity(
                        termStatusesItem.termID
                    ).toString(),
                    mealSelectionMax = termStatusesItem.maxSelections.toString(),
                    termId = termStatusesItem.termID.toString()
                )
            )
        } else if (scrollTrackCount == 2 && (layoutManager.findLastVisibleItemPosition().toDouble() / layoutManager.itemCount) > 0.7) {
            // The 75% stage fires above 0.7. For example, with 40 items and last visible position
            // 29, the ratio is 29/40 = 0.725, so this stage fires.
            scrollTrackCount++
            logFs(
                AnalyticEvent.ScrollsMenu75(
                    mealSelectionCount = selectionHelper.totalSelectionQuantity(
                        termStatusesItem.termID
                    ).toString(),
                    mealSelectionMax = termStatusesItem.maxSelections.toString(),
                    termId = termStatusesItem.termID.toString()
                )
            )
        } else if (scrollTrackCount == 1 && (layoutManager.findLastVisibleItemPosition().toDouble() / layoutManager.itemCount) > 0.45) {
            // The 50% stage needs a ratio above 0.45. With 40 items, the smallest position that
            // passes is 19, because 19/40 = 0.475.
            scrollTrackCount++
            logFs(
                AnalyticEvent.ScrollsMenu50(
                    mealSelectionCount = selectionHelper.totalSelectionQuantity(
                        termStatusesItem.termID
                    ).toString(),
                    mealSelectionMax = termStatusesItem.maxSelections.toString(),
                    termId = termStatusesItem.termID.toString()
                )
            )
        } else if (scrollTrackCount == 0 && (layoutManager.findLastVisibleItemPosition().toDouble() / layoutManager.itemCount) > 0.2) {
            // The first stage needs a ratio above 0.2. With 20 items, last visible position 4
            // gives 0.2 and does not fire, while position 5 gives 0.25 and does.
            scrollTrackCount++
            logFs(
                AnalyticEvent.ScrollsMenu25(
                    mealSelectionCount = selectionHelper.totalSelectionQuantity(
                        termStatusesItem.termID
                    ).toString(),
                    mealSelectionMax = termStatusesItem.maxSelections.toString(),
                    termId = termStatusesItem.termID.toString()
                )
            )
        }
    }
}
