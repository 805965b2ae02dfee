/*
 * Suspends while animating the given search bar state to expanded.
 */
package com.elvarex.cloudstream3.ui.settings

import androidx.compose.material3.SearchBarState

suspend fun expandSettingsSearchInput(searchBarState: SearchBarState) = searchBarState.animateToExpanded()
