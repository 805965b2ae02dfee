/*
 * Links the rail's five destination items and its footer profile card into one up/down focus
 * chain, skipping any item missing from the layout. With auto-expand on, each of these views gets
 * a focus listener. On focus gain it records its id in a shared set and expands the rail with
 * labels and the full scrim. On loss it removes its id and collapses the rail only if a posted
 * check finds the set empty. Without auto-expand the rail stays unlabeled and keeps its existing
 * background.
 */
package com.elvarex.cloudstream3.ui.tv

import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.material.navigationrail.NavigationRailView
import com.elvarex.cloudstream3.R

/**
 * Wires D-pad focus order for the TV NavigationRailView and can expand the rail
 * while one of its items has focus.
 */
object TvSidebarController {

    /**
     * Top-to-bottom order of the focus chain. Each present item points up to the previous present
     * item, and that item points down to it.
     */
    private val menuIds = intArrayOf(
        R.id.navigation_search,
        R.id.navigation_home,
        R.id.navigation_library,
        R.id.navigation_downloads,
        R.id.navigation_settings,
    )

    /**
     * Attaches focus-chain wiring and, when [enableAutoExpand] is set, the
     * collapsed scrim and expand/collapse on focus.
     */
    fun attach(rail: NavigationRailView, enableAutoExpand: Boolean) {
        // Starts unlabeled; expandRail switches labels on and collapseRail switches them back off.
        rail.labelVisibilityMode = NavigationRailView.LABEL_VISIBILITY_UNLABELED

        if (enableAutoExpand) {
            rail.background = ContextCompat.getDrawable(
                rail.context,
                R.drawable.bg_tv_sidebar_collapsed_scrim
            )
        }

        // One integer per view that can own focus: all Material destinations plus
        // the profile card. `focusedIds.isEmpty()` is the collapse condition, so
        // moving Settings → profile cannot briefly shrink the rail mid-flight.
        val focusedIds = mutableSetOf<Int>()
        val profile: View? = rail.findViewById(R.id.nav_footer_profile_card)
        var prev: View? = null
        var lastId: Int? = null
        for (menuId in menuIds) {
            val item: View? = rail.findViewById(menuId)
            // A missing item does not break the chain, because the items on either side of it link
            // to each other directly.
            if (item == null) continue
            if (lastId != null) {
                item.nextFocusUpId = lastId
            }
            if (prev != null) {
                prev.nextFocusDownId = menuId
            }
            lastId = menuId

            if (enableAutoExpand) {
                // This replaces any focus listener already set on the item.
                item.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        focusedIds.add(menuId)
                        expandRail(rail)
                    } else {
                        focusedIds.remove(menuId)
                        // Posted so that the focus gain on the next rail view, which arrives after
                        // this loss, is recorded first. The rail then collapses only when focus
                        // has left the rail entirely.
                        item.post { if (focusedIds.isEmpty()) collapseRail(rail) }
                    }
                }
            }
            prev = item
        }

        // Bottom-anchored profile card joins the end of the focus chain.
        if (profile != null && prev != null) {
            prev.nextFocusDownId = R.id.nav_footer_profile_card
            profile.nextFocusUpId = lastId ?: R.id.navigation_settings
            if (enableAutoExpand) {
                profile.setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        focusedIds.add(R.id.nav_footer_profile_card)
                        expandRail(rail)
                    } else {
                        focusedIds.remove(R.id.nav_footer_profile_card)
                        profile.post { if (focusedIds.isEmpty()) collapseRail(rail) }
                    }
                }
            }
        }
    }

    /**
     * Runs on every focus gain, including moves between items of a rail that is already expanded.
     */
    private fun expandRail(rail: NavigationRailView) {
        rail.background = ContextCompat.getDrawable(rail.context, R.drawable.bg_tv_sidebar_scrim)
        rail.labelVisibilityMode = NavigationRailView.LABEL_VISIBILITY_LABELED
        rail.expand()
    }

    /**
     * Restores the same unlabeled state and collapsed scrim that attach sets up at the start.
     */
    private fun collapseRail(rail: NavigationRailView) {
        rail.labelVisibilityMode = NavigationRailView.LABEL_VISIBILITY_UNLABELED
        rail.collapse()
        rail.background = ContextCompat.getDrawable(
            rail.context,
            R.drawable.bg_tv_sidebar_collapsed_scrim
        )
    }
}
