package com.elvarex.cloudstream3.ui.settings

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * Gives priority to the parent scroller by allowing the nested scroller to scroll downwards only
 * after the parent has been scrolled to its end, creating an effect where parent's collapsable
 * elements are collapsed before the list starts scrolling.
 *
 * This NestedScrollConnection should be attached only to the nested element's LazyColumn/List
 * via Modifier.nestedScroll.
 *
 * @param outerListState the [ScrollState] of the parent scroller.
 */
class ParentFirstScrollConnection(private val outerListState: ScrollState) : NestedScrollConnection {
    // Intercepts the scroll input before the nested composable can scroll and consume it
    // so that we get priority for using that scroll input offset.
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // Scrolling downwards/the scroll input is negative --> give priority to the outer one.
        return if (available.y < 0 && outerListState.canScrollForward) {
            // ScrollState grows towards its end, so the negative input is flipped. The outer
            // scroller may take less than offered near its end, and the rest is left for the list.
            val consumed = outerListState.dispatchRawDelta(-available.y)
            // Flip back to the nested-scroll sign. Horizontal input is never consumed.
            Offset(x = 0f, y = -consumed)
        }

        // Scrolling upwards/the scroll input is positive --> give no priority to the outer one.
        else {
            // Consume nothing, so the list scrolls first on upward input.
            Offset.Zero
        }
    }
}
