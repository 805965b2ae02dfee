/*
 * State of the home screen, shared by the activity's side bar and the home destination: the TV
 * media, genre and language filters as observable values.
 */
package com.elvarex.cloudstream3.ui.home

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class HomeViewModel : ViewModel() {
    private val _mediaFilter = MutableStateFlow(UnifiedTmdbCatalog.MediaFilter.ALL)
    val mediaFilter: StateFlow<UnifiedTmdbCatalog.MediaFilter> = _mediaFilter

    private val _genreFilter = MutableStateFlow(UnifiedTmdbCatalog.GenreFilter.ALL)
    val genreFilter: StateFlow<UnifiedTmdbCatalog.GenreFilter> = _genreFilter

    private val _languageFilter = MutableStateFlow(UnifiedTmdbCatalog.LanguageFilter.ALL)
    val languageFilter: StateFlow<UnifiedTmdbCatalog.LanguageFilter> = _languageFilter

    fun setTvFilters(media: UnifiedTmdbCatalog.MediaFilter, genre: UnifiedTmdbCatalog.GenreFilter) {
        _mediaFilter.value = media
        _genreFilter.value = genre
    }

    fun setTvLanguageFilter(lang: UnifiedTmdbCatalog.LanguageFilter) {
        _languageFilter.value = lang
    }
}
