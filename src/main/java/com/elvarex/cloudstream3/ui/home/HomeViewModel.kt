/*
 * State of the home screen, shared by the activity's side bar and the home destination: the TV
 * media, genre and language filters, and the rows they select. The rows come from the TMDB
 * catalog when its setting is on or a genre or Donghua is chosen (genres exist only there), else
 * from the unified feed of the providers in use, less those left out of the home feed and the
 * torrent ones while torrents are off, narrowed to the chosen media. They load again when a
 * filter changes and on MainActivity.reloadHomeEvent.
 */
package com.elvarex.cloudstream3.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.mvvm.logError
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    sealed interface HomeState {
        data object Loading : HomeState
        data class Loaded(val rows: List<HomePageList>, val hero: List<SearchResponse>) : HomeState
        data class Failed(val message: String) : HomeState
    }

    private val _mediaFilter = MutableStateFlow(UnifiedTmdbCatalog.MediaFilter.ALL)
    val mediaFilter: StateFlow<UnifiedTmdbCatalog.MediaFilter> = _mediaFilter

    private val _genreFilter = MutableStateFlow(UnifiedTmdbCatalog.GenreFilter.ALL)
    val genreFilter: StateFlow<UnifiedTmdbCatalog.GenreFilter> = _genreFilter

    private val _languageFilter = MutableStateFlow(UnifiedTmdbCatalog.LanguageFilter.ALL)
    val languageFilter: StateFlow<UnifiedTmdbCatalog.LanguageFilter> = _languageFilter

    private val _state = MutableStateFlow<HomeState>(HomeState.Loading)
    val state: StateFlow<HomeState> = _state

    private var loadJob: Job? = null
    private val reloadObserver: (Boolean) -> Unit = { reload() }

    init {
        MainActivity.reloadHomeEvent += reloadObserver
        reload()
    }

    override fun onCleared() {
        MainActivity.reloadHomeEvent -= reloadObserver
    }

    fun setTvFilters(media: UnifiedTmdbCatalog.MediaFilter, genre: UnifiedTmdbCatalog.GenreFilter) {
        _mediaFilter.value = media
        _genreFilter.value = genre
        reload()
    }

    fun setTvLanguageFilter(lang: UnifiedTmdbCatalog.LanguageFilter) {
        _languageFilter.value = lang
        reload()
    }

    fun reload() {
        loadJob?.cancel()
        _state.value = HomeState.Loading
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            _state.value = try {
                loadRows()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                logError(t)
                HomeState.Failed(t.message ?: t.javaClass.simpleName)
            }
        }
    }

    private suspend fun loadRows(): HomeState {
        val context = CloudStreamApp.context!!
        val media = _mediaFilter.value
        val genre = _genreFilter.value
        val useCatalog = PreferenceManager.getDefaultSharedPreferences(context)
            .getBoolean(context.getString(R.string.tv_use_tmdb_catalog_key), false) ||
            genre != UnifiedTmdbCatalog.GenreFilter.ALL || media == UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME
        val (rows, hero) = if (useCatalog) {
            UnifiedTmdbCatalog.mediaFilter = media
            UnifiedTmdbCatalog.genreFilter = genre
            UnifiedTmdbCatalog.languageFilter = _languageFilter.value
            val rows = UnifiedTmdbCatalog.getMainPage(1, null).items
            rows to rows.flatMap { it.list }.filter { !it.posterUrl.isNullOrBlank() }.distinctBy { it.url }.take(12)
        } else {
            val providers = APIHolder.apis.withLock { APIHolder.apis.toList() }
                .filter { TorrentProviderGuard.isApiAllowed(context, it) }
            val excluded = UnifiedHomeAggregator.getExcludedProviders(context) + UnifiedTmdbCatalog.name
            val feed = UnifiedHomeAggregator.fetchUnifiedFeed(providers, excluded)
            val types = mediaTypes(media)
            val rows = feed.rows.map { row -> HomePageList(row.name, row.list.filter { types == null || it.type in types }) }
            rows.filter { it.list.isNotEmpty() } to feed.heroCandidates.filter { types == null || it.type in types }
        }
        return if (rows.isEmpty()) HomeState.Failed(context.getString(R.string.home_no_rows)) else HomeState.Loaded(rows, hero)
    }

    /** The provider types a media lane shows; null shows all. */
    private fun mediaTypes(media: UnifiedTmdbCatalog.MediaFilter): Set<TvType>? = when (media) {
        UnifiedTmdbCatalog.MediaFilter.MOVIES -> setOf(TvType.Movie, TvType.AnimeMovie)
        UnifiedTmdbCatalog.MediaFilter.TV_SHOWS -> setOf(TvType.TvSeries, TvType.AsianDrama, TvType.Documentary)
        UnifiedTmdbCatalog.MediaFilter.ANIME, UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME -> setOf(TvType.Anime, TvType.OVA, TvType.AnimeMovie)
        UnifiedTmdbCatalog.MediaFilter.ALL -> null
    }
}
