/*
 * The result screen: loads a title with its provider's load (the provider named by the apiName
 * argument, the title at url) and shows its title, year, plot, poster and episodes, with the
 * loading and error views. A TV uses the TV layout; on a phone the send-to-TV row sends the title
 * to a TV found on the network: the one remembered from before, or one the user picks.
 */
package com.elvarex.cloudstream3.ui.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.AnimeLoadResponse
import com.elvarex.cloudstream3.CommonActivity.showToast
import com.elvarex.cloudstream3.LoadResponse
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TvSeriesLoadResponse
import com.elvarex.cloudstream3.databinding.FragmentResultBinding
import com.elvarex.cloudstream3.databinding.FragmentResultTvBinding
import com.elvarex.cloudstream3.mvvm.logError
import com.elvarex.cloudstream3.ui.companion.TvCompanionClient
import com.elvarex.cloudstream3.ui.companion.TvCompanionDiscovery
import com.elvarex.cloudstream3.ui.companion.TvCompanionProtocol
import com.elvarex.cloudstream3.utils.ImageLoader.loadImage
import com.elvarex.cloudstream4.compose.TV
import com.elvarex.cloudstream4.compose.isLayout
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both layouts are reduced to one Views holder, so load, show and bind work the same on TV and
 * phone. Only the phone binding is kept, and whether it is present decides if the send-to-TV
 * buttons and network discovery are set up.
 */
class ResultFragment : Fragment() {
    companion object {
        /**
         * These argument keys are written by openResult and read back by load, so the two must
         * stay in step.
         */
        const val API_NAME = "apiName"
        const val URL = "url"

        /** Opens the result screen of the title at [url] of the provider [apiName]. */
        fun NavController.openResult(apiName: String, url: String) =
            navigate(R.id.navigation_result, bundleOf(API_NAME to apiName, URL to url))
    }

    /** The views both layouts have. */
    private class Views(
        val root: View, val content: View, val title: TextView, val year: TextView, val plot: TextView,
        val poster: ImageView, val episodesText: View, val episodes: RecyclerView, val loading: View, val error: View,
        val errorText: TextView, val retry: View,
    )

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var views: Views
    /**
     * Non-null only on the phone layout; onViewCreated and onDestroyView both test it, so
     * discovery is stopped only where it was started.
     */
    private var phone: FragmentResultBinding? = null
    /**
     * Stays null until a load succeeds; a later failed load leaves the previous response in place,
     * and sendToTv does nothing while it is null.
     */
    private var loaded: LoadResponse? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The content view differs by layout: resultFinishLoading on a TV, resultScroll on a
        // phone. It is the container that show hides during loading and error.
        views = if (isLayout(TV)) {
            FragmentResultTvBinding.inflate(inflater, container, false).run {
                // The arguments are positional and must follow the Views constructor order
                // exactly; a swapped pair would bind the wrong view without any error.
                Views(root, resultFinishLoading, resultTitle, resultMetaYear, resultDescription, resultPoster,
                    resultEpisodesText, resultEpisodes, resultLoading, resultLoadingError, resultErrorText, resultReloadConnectionerror)
            }
        } else {
            // also keeps the phone binding before run builds the shared Views from it.
            FragmentResultBinding.inflate(inflater, container, false).also { phone = it }.run {
                Views(root, resultScroll, resultTitle, resultMetaYear, resultDescription, resultPoster,
                    resultEpisodesText, resultEpisodes, resultLoading, resultLoadingError, resultErrorText, resultReloadConnectionerror)
            }
        }
        return views.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.episodes.layoutManager = LinearLayoutManager(view.context)
        // Retry runs the whole load again, which first switches back to the loading view.
        views.retry.setOnClickListener { load() }
        // Discovery runs for as long as the phone view lives, so the TV list is already filling
        // when a send button is pressed.
        phone?.let { binding ->
            TvCompanionDiscovery.startPhoneDiscovery(view.context)
            // Both buttons send the same request and differ only in autoPlay: open shows the title
            // on the TV, play also starts it.
            binding.phoneOpenOnTvBtn.setOnClickListener { sendToTv(autoPlay = false) }
            binding.phonePlayOnTvBtn.setOnClickListener { sendToTv(autoPlay = true) }
        }
        load()
    }

    override fun onDestroyView() {
        // Same test as in onViewCreated, so stop is only called after a start.
        if (phone != null) TvCompanionDiscovery.stopPhoneDiscovery()
        super.onDestroyView()
    }

    private fun load() {
        val apiName = requireArguments().getString(API_NAME)
        // A missing url becomes an empty string and is passed to the provider's load unchanged.
        val url = requireArguments().getString(URL).orEmpty()
        // Loading is shown before launching, so older content or an older error is hidden while
        // the request runs.
        show(loading = true)
        // The view's lifecycle scope cancels this coroutine when the view is destroyed, so it
        // never writes into views that are gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val result = try {
                // The provider list is read under its lock and the first provider whose name
                // equals apiName is used; if none matches, the exception carries the
                // result_no_provider text with that name.
                val api = APIHolder.apis.withLock { APIHolder.apis.firstOrNull { it.name == apiName } }
                    ?: throw IllegalStateException(getString(R.string.result_no_provider, apiName))
                // load runs on the IO dispatcher; a null response throws with result_not_found.
                // Both throws land in the catch below, so their messages become the error text.
                withContext(Dispatchers.IO) { api.load(url) } ?: throw IllegalStateException(getString(R.string.result_not_found))
            } catch (e: CancellationException) {
                // Cancellation is rethrown so a destroyed view ends the coroutine instead of
                // showing as a load error.
                throw e
            } catch (t: Throwable) {
                logError(t)
                // Falls back to the class name when there is no message, e.g.
                // "NullPointerException".
                views.errorText.text = t.message ?: t.javaClass.simpleName
                show(error = true)
                // Returning here leaves loaded and the earlier bound views as they were.
                return@launch
            }
            // Stored before bind so sendToTv sends the title that is on screen.
            loaded = result
            bind(result)
            show()
        }
    }

    /**
     * Exactly one of the three views is visible: with no arguments the content shows, loading=true
     * shows only the spinner, error=true shows only the error.
     */
    private fun show(loading: Boolean = false, error: Boolean = false) {
        views.loading.isVisible = loading
        views.error.isVisible = error
        views.content.isVisible = !loading && !error
    }

    private fun bind(response: LoadResponse) {
        views.title.text = response.name
        // Year 2020 and provider "X" give "2020 • X"; with no year, only the provider name is
        // shown.
        views.year.text = listOfNotNull(response.year?.toString(), response.apiName).joinToString(" • ")
        views.plot.text = response.plot
        views.poster.loadImage(response.posterUrl)
        // Each episode becomes one text line, e.g. season null, episode 3, name "Pilot" gives "S1
        // E3 · Pilot". Anime lines are prefixed with their dub group's name in the map's order,
        // and other response kinds list no episodes.
        val episodes = when (response) {
            is TvSeriesLoadResponse -> response.episodes.map { "S${it.season ?: 1} E${it.episode ?: 0}" + (it.name?.let { n -> " · $n" } ?: "") }
            is AnimeLoadResponse -> response.episodes.flatMap { (dub, list) ->
                list.map { "${dub.name} · S${it.season ?: 1} E${it.episode ?: 0}" + (it.name?.let { n -> " · $n" } ?: "") }
            }
            else -> emptyList()
        }
        // The episodes header is hidden when there is nothing to list.
        views.episodesText.isVisible = episodes.isNotEmpty()
        // A new adapter is built on every bind over that bind's list, so a reload replaces the
        // whole list instead of updating rows.
        views.episodes.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = episodes.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                TextView(parent.context).apply {
                    // Padding values are pixels, not dp.
                    setPadding(0, 12, 0, 12)
                    // Each row is focusable with the focus ring background, so a D-pad can step
                    // through episodes on a TV.
                    isFocusable = true
                    setBackgroundResource(R.drawable.bg_tv_focus_ring)
                }
            ) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = episodes[position]
            }
        }
    }

    /** Sends the title to the remembered TV, or to one the user picks from those found. */
    private fun sendToTv(autoPlay: Boolean) {
        // Before any successful load there is nothing to send, and the press is ignored.
        val response = loaded ?: return
        val context = requireContext()
        val request = TvCompanionProtocol.OpenRequest(response.url, response.apiName, response.name, autoPlay)
        // The TV connected now wins, then the one saved earlier; when either exists, no picker is
        // shown.
        val saved = TvCompanionDiscovery.connectedTv.value ?: TvCompanionDiscovery.getLastSavedTv(context)
        if (saved != null) return send(saved, request)
        // A snapshot of the TVs found so far; the dialog's indices point into this same list.
        val tvs = TvCompanionDiscovery.discoveredTvs.value
        // With no TVs found, only a toast is shown.
        if (tvs.isEmpty()) return showToast(R.string.companion_no_tv)
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setTitle(R.string.companion_pick_tv)
            .setItems(tvs.map { "${it.name} (${it.addressLabel})" }.toTypedArray()) { _, which ->
                TvCompanionDiscovery.setConnectedTv(context, tvs[which])
                // The picked TV was remembered just before this, so the next send goes straight to
                // it.
                send(tvs[which], request)
            }
            .show()
    }

    private fun send(tv: TvCompanionProtocol.DiscoveredTv, request: TvCompanionProtocol.OpenRequest) {
        // Uses the fragment's scope, not the view's, so the send and its toast still finish if the
        // view is destroyed meanwhile.
        lifecycleScope.launch {
            val sent = TvCompanionClient.sendOpen(tv, request)
            // The toast names the TV either way; sendOpen's result picks sent or not reachable.
            showToast(getString(if (sent) R.string.companion_sent else R.string.companion_not_reachable, tv.name))
        }
    }
}
