/*
 * The search destination: a query, typed or handed over in the query argument (as the TV
 * companion does), is searched on every provider in use at once; the results show as cards that
 * open the result screen.
 */
package com.elvarex.cloudstream3.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.databinding.FragmentSearchTvBinding
import com.elvarex.cloudstream3.ui.home.ResultCardAdapter
import com.elvarex.cloudstream3.ui.result.ResultFragment.Companion.openResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import androidx.navigation.fragment.findNavController

class SearchFragment : Fragment() {
    companion object {
        const val QUERY = "query"
        /**
         * Per-provider limit; because providers run in parallel, a search waits at most about this
         * long overall.
         */
        private const val PROVIDER_TIMEOUT_MS = 6_000L

        /** Searches every provider at once; one that fails, times out or has no search adds nothing. */
        suspend fun searchAll(query: String): List<SearchResponse> = coroutineScope {
            // The provider list is copied under its lock, so the searches run on a snapshot that
            // other code can change freely.
            val providers = APIHolder.apis.withLock { APIHolder.apis.toList() }
            // There is one async per provider, page 1 only; a null response, a thrown error or a
            // timeout gives an empty list. awaitAll keeps provider order, so results are grouped
            // by provider in list order.
            providers.map { api ->
                async { withTimeoutOrNull(PROVIDER_TIMEOUT_MS) { runCatching { api.search(query, 1)?.items }.getOrNull() }.orEmpty() }
            }.awaitAll().flatten()
        }
    }

    private lateinit var binding: FragmentSearchTvBinding
    /**
     * The running search; it is cancelled when a new one starts so an older, slower search cannot
     * overwrite newer results.
     */
    private var searchJob: Job? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSearchTvBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mainSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                search(query)
                return true
            }

            // Returning false leaves default handling, so typing does not search; only submit
            // does.
            override fun onQueryTextChange(newText: String) = false
        })
        // submit=true makes a handed-over query go through the listener and search at once.
        arguments?.getString(QUERY)?.let { binding.mainSearch.setQuery(it, true) }
    }

    private fun search(query: String) {
        val q = query.trim()
        // A blank query is ignored and leaves the current results and header as they are.
        if (q.isEmpty()) return
        searchJob?.cancel()
        binding.searchLoadingBar.isVisible = true
        binding.tvSearchSectionHeader.text = getString(R.string.search_searching, q)
        searchJob = viewLifecycleOwner.lifecycleScope.launch {
            // The searches run on IO; the views below are set back on the main thread.
            val results = withContext(Dispatchers.IO) { searchAll(q) }
            binding.searchLoadingBar.isVisible = false
            binding.tvSearchSectionHeader.text =
                if (results.isEmpty()) getString(R.string.search_no_results, q) else getString(R.string.search_results, q)
            // Each card opens the result screen with its own provider name and url.
            binding.searchAutofitResults.adapter = ResultCardAdapter(results) { item ->
                findNavController().openResult(item.apiName, item.url)
            }
        }
    }
}
