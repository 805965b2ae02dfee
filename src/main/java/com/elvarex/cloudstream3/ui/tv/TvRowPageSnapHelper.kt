/*
 * Adds paging snap behavior for horizontal TV rows on top of LinearSnapHelper. The base helper
 * calls findSnapView when a scroll settles and findTargetSnapPosition on a fling. It then asks
 * calculateDistanceToFinalSnap how far to scroll so the chosen item's start edge lines up with the
 * start padding. One OrientationHelper is cached and rebuilt only when the layout manager changes.
 * Vertical or non-linear layouts fall back to the base class when a scroll settles, and get no
 * target on a fling.
 */
package com.elvarex.cloudstream3.ui.tv

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a horizontal RecyclerView to the start of an item. A fling moves by
 * the number of currently visible items.
 */
class TvRowPageSnapHelper : LinearSnapHelper() {

    /**
     * Cached measuring helper, valid for a single layout manager; getHorizontalHelper checks it by
     * identity.
     */
    private var horizontalHelper: OrientationHelper? = null

    companion object {
        /**
         * Attaches the helper unless the RecyclerView already has an OnFlingListener.
         */
        fun attachTo(recyclerView: RecyclerView) {
            // A RecyclerView takes only one fling listener, and attaching a snap helper when one
            // exists throws. So any existing listener, including an earlier helper, leaves the
            // view unchanged.
            if (recyclerView.onFlingListener != null) return
            TvRowPageSnapHelper().attachToRecyclerView(recyclerView)
        }
    }

    private fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): OrientationHelper {
        horizontalHelper?.let { helper ->
            if (helper.layoutManager === layoutManager) return helper
        }
        val helper = OrientationHelper.createHorizontalHelper(layoutManager)
        horizontalHelper = helper
        return helper
    }

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View,
    ): IntArray {
        // Index 0 is x and index 1 is y. y stays 0, so snapping never scrolls vertically. Example:
        // a target starting at 260 px with 48 px of start padding gives dx 212, which moves it
        // left to the padding edge.
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val horizontal = getHorizontalHelper(layoutManager)
            out[0] = horizontal.getDecoratedStart(targetView) - horizontal.startAfterPadding
        }
        return out
    }

    /**
     * Returns no snap view once the last item is completely visible, so the end
     * of the row is not pulled back to an item start.
     */
    override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
        if (layoutManager is LinearLayoutManager && layoutManager.canScrollHorizontally()) {
            val first = layoutManager.findFirstVisibleItemPosition()
            if (first == RecyclerView.NO_POSITION) return null
            val last = layoutManager.findLastCompletelyVisibleItemPosition()
            if (last == layoutManager.itemCount - 1) return null

            val firstView = layoutManager.findViewByPosition(first) ?: return null
            val horizontal = getHorizontalHelper(layoutManager)
            // Width of the first card still on screen, from the padding start to its decorated
            // end. Example: a 300 px card ending 120 px past the padding shows less than half, so
            // the next card is chosen. At 180 px the first card is kept.
            val visibleWidth = horizontal.getDecoratedEnd(firstView) - horizontal.startAfterPadding
            // If less than half of the first card is visible, snap to the next item instead.
            return if (visibleWidth < horizontal.getDecoratedMeasurement(firstView) / 2) {
                // Falls back to the first card when the next one is not laid out.
                layoutManager.findViewByPosition(first + 1) ?: firstView
            } else {
                firstView
            }
        }
        return super.findSnapView(layoutManager)
    }

    override fun findTargetSnapPosition(
        layoutManager: RecyclerView.LayoutManager,
        velocityX: Int,
        velocityY: Int,
    ): Int {
        if (layoutManager is LinearLayoutManager && layoutManager.canScrollHorizontally()) {
            val itemCount = layoutManager.itemCount
            if (itemCount == 0) return RecyclerView.NO_POSITION
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            if (firstVisible == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION

            // Move by the visible page size in the fling direction; only its sign is used.
            val page = (lastVisible - firstVisible).coerceAtLeast(1)
            // Example: with items 3 to 7 visible the page is 4. A forward fling targets 7, and a
            // backward fling targets 3 minus 4, clamped to 0.
            return when {
                velocityX > 0 -> (firstVisible + page).coerceAtMost(itemCount - 1)
                velocityX < 0 -> (firstVisible - page).coerceAtLeast(0)
                else -> firstVisible
            }
        }
        // NO_POSITION makes the base snap helper decline the fling, so RecyclerView's normal fling
        // scrolling happens instead.
        return RecyclerView.NO_POSITION
    }
}
