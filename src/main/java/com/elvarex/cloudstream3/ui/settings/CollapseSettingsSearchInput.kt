/*
 * Suspends while animating the given search bar state to collapsed.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.material3.SearchBarState

suspend fun collapseSettingsSearchInput(searchBarState: SearchBarState) = searchBarState.animateToCollapsed()
