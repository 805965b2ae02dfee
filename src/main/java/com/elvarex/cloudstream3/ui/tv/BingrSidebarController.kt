/*
 * Builds a collapsible left-hand navigation rail for TV from the Lane entries and routes each lane
 * to a navigation destination or a home filter. attach rebuilds the rows and keeps per-call state
 * in locals captured by the listeners: the lane-to-views map, the set of focused lanes and the
 * active lane. Focus changes expand or collapse the rail through setExpanded and recolour rows
 * through updateHighlight. Clicks set the active lane and hand off to selectLane. Because that
 * state lives inside attach, each call starts fresh with Home active.
 */
package com.elvarex.cloudstream3.ui.tv

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.NavController
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.utils.UIHelper

object BingrSidebarController {

    /**
     * Entry order sets both the row order and the D-pad up/down chain. Each id becomes the row's
     * view id so that the nextFocus links resolve.
     */
    enum class Lane(
        @IdRes val id: Int,
        val label: String,
        @DrawableRes val iconRes: Int,
    ) {
        HOME(R.id.bingr_nav_home, label = "Home", iconRes = R.drawable.home_icon_outline_24),
        SEARCH(R.id.bingr_nav_search, label = "Search", iconRes = R.drawable.search_icon),
        MOVIES(R.id.bingr_nav_movies, label = "Movies", iconRes = R.drawable.ic_baseline_film_roll_24),
        TV_SHOWS(R.id.bingr_nav_tv, label = "TV Shows", iconRes = R.drawable.ic_baseline_tv_24),
        ANIME(R.id.bingr_nav_anime, label = "Anime", iconRes = R.drawable.ic_baseline_star_border_24),
        DONGHUA(R.id.bingr_nav_donghua, label = "Donghua", iconRes = R.drawable.bookmark_star_24px),
        CATEGORIES(R.id.bingr_nav_categories, label = "Categories", iconRes = R.drawable.baseline_grid_view_24),
        DOWNLOADS(R.id.bingr_nav_downloads, label = "Downloads", iconRes = R.drawable.netflix_download),
        SETTINGS(R.id.bingr_nav_settings, label = "Settings", iconRes = R.drawable.settings_icon_selector),
    }

    /**
     * Opaque white is used for active or focused lanes, and grey for the rest.
     */
    private const val COLOR_ACTIVE = 0xFFFFFFFF.toInt()
    private const val COLOR_INACTIVE = 0xFF666B76.toInt()

    fun attach(
        sidebar: LinearLayout,
        navController: NavController,
        homeViewModel: HomeViewModel,
        onOpenCategories: () -> Unit,
    ) {
        val ctx = sidebar.context
        // Clearing first keeps a repeated attach from stacking a second set of rows.
        sidebar.removeAllViews()
        sidebar.isVisible = true
        // This solid fill is replaced at the end of attach by the scrim drawable that setExpanded
        // installs.
        sidebar.setBackgroundColor(0xFF000000.toInt())

        val laneViews = mutableMapOf<Lane, Triple<LinearLayout, ImageView, TextView>>()
        // A set rather than a single lane, so that a focus loss followed by a focus gain can be
        // told apart when the deferred collapse check runs.
        val focusedLanes = mutableSetOf<Lane>()
        // Changed only by clicks; focus alone never makes a lane active.
        var activeLane = Lane.HOME

        Lane.entries.forEachIndexed { index, lane ->
            val row = LinearLayout(ctx).apply {
                id = lane.id
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = true
                setPadding(
                    UIHelper.getToPx(19),
                    UIHelper.getToPx(10),
                    UIHelper.getToPx(14),
                    UIHelper.getToPx(10),
                )
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply {
                    topMargin = UIHelper.getToPx(2)
                    bottomMargin = UIHelper.getToPx(2)
                }
                // The chain is explicit: the first lane has no up target and the last has no down
                // target. For example, SEARCH goes up to HOME and down to MOVIES.
                if (index > 0) nextFocusUpId = Lane.entries[index - 1].id
                if (index < Lane.entries.lastIndex) nextFocusDownId = Lane.entries[index + 1].id
            }

            val icon = ImageView(ctx).apply {
                setImageResource(lane.iconRes)
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams = LinearLayout.LayoutParams(
                    UIHelper.getToPx(21),
                    UIHelper.getToPx(21),
                )
                contentDescription = lane.label
            }

            val labelText = TextView(ctx).apply {
                text = lane.label
                textSize = 13f
                setTypeface(Typeface.DEFAULT_BOLD)
                maxLines = 1
                // Labels stay hidden until the rail expands.
                isVisible = false
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                ).apply { marginStart = UIHelper.getToPx(16) }
            }

            row.addView(icon)
            row.addView(labelText)

            row.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    focusedLanes.add(lane)
                    // Expanding on every focus gain is cheap, because setExpanded only reassigns
                    // layout params when the width changes.
                    setExpanded(sidebar, ctx, laneViews, true)
                } else {
                    focusedLanes.remove(lane)
                    // Deferred so focus moving to another lane is registered before collapsing.
                    view.post {
                        // Example: moving focus from MOVIES to TV_SHOWS removes MOVIES, then adds
                        // TV_SHOWS before this check runs, so the rail stays open.
                        if (focusedLanes.isEmpty()) {
                            setExpanded(sidebar, ctx, laneViews, false)
                        }
                    }
                }
                // Runs for both gain and loss so the focus background follows the cursor.
                updateHighlight(laneViews, activeLane, focusedLanes)
            }

            row.setOnClickListener {
                // Set before selectLane so the highlight reflects the choice even for CATEGORIES,
                // which does not navigate.
                activeLane = lane
                updateHighlight(laneViews, activeLane, focusedLanes)
                selectLane(lane, navController, homeViewModel, onOpenCategories, laneViews, focusedLanes)
            }

            laneViews[lane] = Triple(row, icon, labelText)
            sidebar.addView(row)
        }

        // The rail starts collapsed, with HOME highlighted as active.
        setExpanded(sidebar, ctx, laneViews, false)
        updateHighlight(laneViews, activeLane, focusedLanes)
    }

    /**
     * Icon and label turn white when a lane is active or focused, but only focused lanes get the
     * translucent row fill. For example, with HOME active and focus on MOVIES, both are white and
     * only MOVIES is shaded.
     */
    private fun updateHighlight(
        laneViews: Map<Lane, Triple<LinearLayout, ImageView, TextView>>,
        activeLane: Lane,
        focusedLanes: Set<Lane>,
    ) {
        laneViews.forEach { (lane, triple) ->
            val (row, icon, text) = triple
            val color = if (lane == activeLane || lane in focusedLanes) COLOR_ACTIVE else COLOR_INACTIVE
            icon.imageTintList = ColorStateList.valueOf(color)
            text.setTextColor(color)
            row.setBackgroundColor(
                if (lane in focusedLanes) 0x22FFFFFF else 0x00000000
            )
        }
    }

    /**
     * Switches the rail between 196dp and 60dp wide, swaps the scrim background and shows labels
     * only when expanded. The sidebar must already have layout params, since their width is read
     * and written directly.
     */
    private fun setExpanded(
        sidebar: LinearLayout,
        ctx: Context,
        laneViews: Map<Lane, Triple<LinearLayout, ImageView, TextView>>,
        expanded: Boolean,
    ) {
        val widthDp = if (expanded) 196 else 60
        val width = UIHelper.getToPx(widthDp)
        val params = sidebar.layoutParams
        // Skipping an unchanged width avoids requesting a new layout on every focus change.
        if (params.width != width) {
            params.width = width
            sidebar.layoutParams = params
        }
        val bg = if (expanded) {
            ContextCompat.getDrawable(ctx, R.drawable.bg_tv_sidebar_scrim)
        } else {
            ContextCompat.getDrawable(ctx, R.drawable.bg_tv_sidebar_collapsed_scrim)
        }
        sidebar.background = bg

        laneViews.forEach { (_, triple) ->
            triple.third.isVisible = expanded
        }
    }

    /**
     * Content lanes reuse the home destination with a media filter, while Search, Downloads and
     * Settings navigate to their own destinations. Categories only invokes the caller's callback.
     */
    private fun selectLane(
        lane: Lane,
        navController: NavController,
        homeViewModel: HomeViewModel,
        onOpenCategories: () -> Unit,
        laneViews: Map<Lane, Triple<LinearLayout, ImageView, TextView>>,
        focusedLanes: Set<Lane>,
    ) {
        when (lane) {
            Lane.HOME -> {
                // The destination check keeps a repeat selection from navigating to home again
                // when it is already shown.
                if (navController.currentDestination?.id != R.id.navigation_home) {
                    navController.navigate(R.id.navigation_home)
                }
                // Home resets both filters to ALL, and every content lane resets the genre filter
                // to ALL.
                homeViewModel.setTvFilters(
                    UnifiedTmdbCatalog.MediaFilter.ALL,
                    UnifiedTmdbCatalog.GenreFilter.ALL,
                )
            }
            Lane.MOVIES -> {
                if (navController.currentDestination?.id != R.id.navigation_home) {
                    navController.navigate(R.id.navigation_home)
                }
                homeViewModel.setTvFilters(
                    UnifiedTmdbCatalog.MediaFilter.MOVIES,
                    UnifiedTmdbCatalog.GenreFilter.ALL,
                )
            }
            Lane.TV_SHOWS -> {
                if (navController.currentDestination?.id != R.id.navigation_home) {
                    navController.navigate(R.id.navigation_home)
                }
                homeViewModel.setTvFilters(
                    UnifiedTmdbCatalog.MediaFilter.TV_SHOWS,
                    UnifiedTmdbCatalog.GenreFilter.ALL,
                )
            }
            Lane.ANIME -> {
                if (navController.currentDestination?.id != R.id.navigation_home) {
                    navController.navigate(R.id.navigation_home)
                }
                homeViewModel.setTvFilters(
                    UnifiedTmdbCatalog.MediaFilter.ANIME,
                    UnifiedTmdbCatalog.GenreFilter.ALL,
                )
            }
            // Donghua maps to the CHINESE_ANIME media filter.
            Lane.DONGHUA -> {
                if (navController.currentDestination?.id != R.id.navigation_home) {
                    navController.navigate(R.id.navigation_home)
                }
                homeViewModel.setTvFilters(
                    UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME,
                    UnifiedTmdbCatalog.GenreFilter.ALL,
                )
            }
            // Non-content lanes leave the home filters untouched.
            Lane.DOWNLOADS -> {
                if (navController.currentDestination?.id != R.id.navigation_downloads) {
                    navController.navigate(R.id.navigation_downloads)
                }
            }
            Lane.SETTINGS -> {
                if (navController.currentDestination?.id != R.id.navigation_settings) {
                    navController.navigate(R.id.navigation_settings)
                }
            }
            Lane.SEARCH -> {
                if (navController.currentDestination?.id != R.id.navigation_search) {
                    navController.navigate(R.id.navigation_search)
                }
            }
            Lane.CATEGORIES -> {
                onOpenCategories()
            }
        }
    }
}
