/*
 * Cards of titles for the TV home rows and the search results: poster, name, year and provider.
 * A card scales while focused and opens its title when clicked.
 */
package com.elvarex.cloudstream3.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elvarex.cloudstream3.AnimeSearchResponse
import com.elvarex.cloudstream3.MovieSearchResponse
import com.elvarex.cloudstream3.SearchResponse
import com.elvarex.cloudstream3.TvSeriesSearchResponse
import com.elvarex.cloudstream3.databinding.HomeResultGridTvBinding
import com.elvarex.cloudstream3.ui.tv.TvFocusAnimator
import com.elvarex.cloudstream3.utils.ImageLoader.loadImage

/**
 * The item list is fixed at construction and never changed here. Showing other items means
 * creating a new adapter, as the home rows do on each bind.
 */
class ResultCardAdapter(
    private val items: List<SearchResponse>,
    private val onOpen: (SearchResponse) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /** "2010 • Provider", or the provider alone when the year is unknown. */
        fun meta(item: SearchResponse): String {
            // Only these three response types carry a year. Any other SearchResponse subtype
            // counts as having no year.
            val year = when (item) {
                is MovieSearchResponse -> item.year
                is TvSeriesSearchResponse -> item.year
                is AnimeSearchResponse -> item.year
                else -> null
            }
            // listOfNotNull drops a missing year before joining, so no stray separator is left
            // when only the provider remains.
            return listOfNotNull(year?.toString(), item.apiName).joinToString(" • ")
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val card = HomeResultGridTvBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The focus animation is attached once, when the card is created, not again on each bind.
        TvFocusAnimator.attach(card.root)
        return object : RecyclerView.ViewHolder(card.root) {}.also { it.itemView.tag = card }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = holder.itemView.tag as HomeResultGridTvBinding
        val item = items[position]
        card.imageText.text = item.name
        card.tvCardMeta.text = meta(item)
        card.imageView.loadImage(item.posterUrl)
        // Set again on every bind, so a recycled card opens the item it now shows, not the one it
        // showed before.
        card.root.setOnClickListener { onOpen(item) }
    }
}
