/*
 * The TV home destination. Its list starts with the header (a hero of the feed's hero candidates
 * and the genre strip) followed by one row per home list, each a horizontal row of cards that
 * pages on a fling and scales the focused card. While the rows load it shows the loading view,
 * and if they fail the error view with a reload button. Rows and filters come from the
 * activity's HomeViewModel.
 */
package com.elvarex.cloudstream3.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.elvarex.cloudstream3.HomePageList
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.databinding.FragmentHomeHeadTvBinding
import com.elvarex.cloudstream3.databinding.FragmentHomeTvBinding
import com.elvarex.cloudstream3.databinding.HomepageParentTvBinding
import com.elvarex.cloudstream3.ui.result.ResultFragment.Companion.openResult
import com.elvarex.cloudstream3.ui.tv.TvRowPageSnapHelper
import com.elvarex.cloudstream3.utils.ImageLoader.loadImage
import kotlinx.coroutines.launch

/**
 * Uses the activity-scoped HomeViewModel, so its filters and loaded rows outlive this fragment's
 * view and are shared with other users of that model in the same activity.
 */
class HomeFragment : Fragment() {
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * Assigned in onCreateView and never cleared, so it always points at the most recently created
     * views.
     */
    private lateinit var binding: FragmentHomeTvBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentHomeTvBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = HomeAdapter()
        binding.homeMasterRecycler.layoutManager = LinearLayoutManager(view.context)
        binding.homeMasterRecycler.adapter = adapter
        binding.homeReloadConnectionerror.setOnClickListener { viewModel.reload() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED and starts again on return. Because
            // state is a StateFlow, the latest value is delivered at once, so the screen is
            // redrawn after every restart.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    binding.homeLoading.isVisible = state is HomeViewModel.HomeState.Loading
                    // Each state shows exactly one of the loading view, the error view and the
                    // list.
                    binding.homeLoadingError.isVisible = state is HomeViewModel.HomeState.Failed
                    binding.homeMasterRecycler.isVisible = state is HomeViewModel.HomeState.Loaded
                    when (state) {
                        is HomeViewModel.HomeState.Loaded -> adapter.show(state.rows, state.hero)
                        is HomeViewModel.HomeState.Failed -> binding.resultErrorText.text = state.message
                        // Loading needs nothing beyond the visibility toggles above. The sealed
                        // HomeState makes this when exhaustive.
                        HomeViewModel.HomeState.Loading -> Unit
                    }
                }
            }
        }
    }

    private fun open(item: SearchResponse) = findNavController().openResult(item.apiName, item.url)

    /**
     * Inner so it can reach viewModel and open. Position 0 is always the header; position n (from
     * 1) shows rows[n - 1].
     */
    private inner class HomeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var rows: List<HomePageList> = emptyList()
        private var hero: List<SearchResponse> = emptyList()

        // notifyDataSetChanged rebinds every holder, including the header, which then gets a fresh
        // HeroAdapter.
        fun show(rows: List<HomePageList>, hero: List<SearchResponse>) {
            this.rows = rows
            this.hero = hero
            notifyDataSetChanged()
        }

        // Adds one for the header, so the header is shown even when rows is empty.
        override fun getItemCount() = rows.size + 1

        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) {
                val head = FragmentHomeHeadTvBinding.inflate(inflater, parent, false)
                head.tvPopularGenresRecycler.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                // A null media from the strip keeps the current media filter, so only the genre
                // changes. Each change makes the view model load again.
                head.tvPopularGenresRecycler.adapter = TvGenreStripAdapter { media, genre ->
                    viewModel.setTvFilters(media ?: viewModel.mediaFilter.value, genre)
                }
                // Registered once per header holder. Rebinding only swaps the adapter, so
                // callbacks do not pile up.
                head.homePreviewViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) = showHero(head, position)
                })
                // The binding is kept in the view's tag, so onBindViewHolder can get it back
                // without a custom ViewHolder class.
                object : RecyclerView.ViewHolder(head.root) {}.also { it.itemView.tag = head }
            } else {
                val row = HomepageParentTvBinding.inflate(inflater, parent, false)
                row.homeChildRecyclerview.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
                // Attached once per row holder at creation. Rebinding a recycled row only replaces
                // its adapter.
                TvRowPageSnapHelper.attachTo(row.homeChildRecyclerview)
                object : RecyclerView.ViewHolder(row.root) {}.also { it.itemView.tag = row }
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position == 0) {
                val head = holder.itemView.tag as FragmentHomeHeadTvBinding
                head.homeHeroContainer.isVisible = hero.isNotEmpty()
                // A new HeroAdapter is built on each bind, so the pager shows the candidates from
                // the latest show call.
                head.homePreviewViewpager.adapter = HeroAdapter(hero)
                // The hero text is filled in from the pager's current page. With no candidates
                // showHero returns at once, and the container was hidden above.
                showHero(head, head.homePreviewViewpager.currentItem)
            } else {
                val row = holder.itemView.tag as HomepageParentTvBinding
                row.homeChildMoreInfo.text = rows[position - 1].name
                // rows[position - 1] skips the header slot; each row gets its own card adapter
                // that opens titles through open.
                row.homeChildRecyclerview.adapter = ResultCardAdapter(rows[position - 1].list, ::open)
            }
        }

        // A position outside hero leaves the text and button as they were.
        private fun showHero(head: FragmentHomeHeadTvBinding, position: Int) {
            val item = hero.getOrNull(position) ?: return
            head.homePreviewText.text = item.name
            head.homePreviewYear.text = ResultCardAdapter.meta(item)
            head.homePreviewDescription.isVisible = false
            // The listener is replaced on every page change, so the button always opens the
            // candidate whose name is shown.
            head.homeHeroCtaDetails.setOnClickListener { open(item) }
        }
    }

    /**
     * One full-size, center-cropped poster per hero candidate. It holds the list given at
     * construction, so new candidates need a new adapter.
     */
    private class HeroAdapter(private val items: List<SearchResponse>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            (holder.itemView as ImageView).loadImage(items[position].posterUrl)
    }
}
