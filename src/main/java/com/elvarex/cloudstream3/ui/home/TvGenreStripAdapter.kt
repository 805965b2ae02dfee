/*
 * Shows a fixed horizontal strip of genre cards on the TV home screen. A hard-coded list of eight
 * card descriptions is bound one per position, and each card is drawn with a rounded diagonal
 * gradient. Clicking a card passes its media override and genre filter to the caller's callback,
 * so the adapter keeps no selection state. The card at position 0 also sends left focus to the
 * sidebar.
 */
package com.elvarex.cloudstream3.ui.home

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.ui.tv.TvFocusAnimator
import com.elvarex.cloudstream3.utils.UIHelper.toPx

/**
 * The callback gets either a media override with GenreFilter.ALL, or a null override with a
 * specific genre, depending on which field the clicked item sets.
 */
class TvGenreStripAdapter(
    private val onSelectGenre: (
        mediaOverride: UnifiedTmdbCatalog.MediaFilter?,
        genreFilter: UnifiedTmdbCatalog.GenreFilter
    ) -> Unit,
) : RecyclerView.Adapter<TvGenreStripAdapter.GenreVH>() {

    /**
     * Each entry sets either genreFilter or mediaOverride and leaves the other at its default. For
     * example, "Chinese Anime" passes CHINESE_ANIME with GenreFilter.ALL.
     */
    data class GenreCardItem(
        val title: String,
        val startColor: Int,
        val endColor: Int,
        val mediaOverride: UnifiedTmdbCatalog.MediaFilter? = null,
        val genreFilter: UnifiedTmdbCatalog.GenreFilter = UnifiedTmdbCatalog.GenreFilter.ALL,
    )

    /**
     * The list is built once and never changes, so getItemCount is always eight and no notify
     * calls are ever needed.
     */
    private val items = listOf(
        GenreCardItem(
            title = "Action",
            startColor = 0xFF7B2D35.toInt(),
            endColor = 0xFF331419.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.ACTION,
        ),
        GenreCardItem(
            title = "Drama",
            startColor = 0xFF2D5D5C.toInt(),
            endColor = 0xFF142A2B.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.DRAMA,
        ),
        GenreCardItem(
            title = "Romance",
            startColor = 0xFF8C4A4E.toInt(),
            endColor = 0xFF3B1E21.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.ROMANCE,
        ),
        GenreCardItem(
            title = "Sci-Fi & Fantasy",
            startColor = 0xFF3B346E.toInt(),
            endColor = 0xFF171430.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.SCIFI_FANTASY,
        ),
        GenreCardItem(
            title = "Comedy",
            startColor = 0xFF6B5E38.toInt(),
            endColor = 0xFF2B2616.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.COMEDY,
        ),
        GenreCardItem(
            title = "Chinese Anime",
            startColor = 0xFF23526B.toInt(),
            endColor = 0xFF0E222E.toInt(),
            mediaOverride = UnifiedTmdbCatalog.MediaFilter.CHINESE_ANIME,
        ),
        GenreCardItem(
            title = "Horror & Mystery",
            startColor = 0xFF4F2B3F.toInt(),
            endColor = 0xFF1E1019.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.HORROR_MYSTERY,
        ),
        GenreCardItem(
            title = "Documentary",
            startColor = 0xFF2F4D3E.toInt(),
            endColor = 0xFF13201A.toInt(),
            genreFilter = UnifiedTmdbCatalog.GenreFilter.DOCUMENTARY,
        ),
    )

    /**
     * Both child views are looked up once when the holder is created and reused on every rebind.
     */
    class GenreVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bgView: View = itemView.findViewById(R.id.tv_genre_card_bg)
        val titleView: TextView = itemView.findViewById(R.id.tv_genre_card_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenreVH {
        // attachToRoot is false because RecyclerView attaches the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.home_genre_card_tv, parent, false)
        return GenreVH(view)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: GenreVH, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title

        // A new drawable is made on each bind. TL_BR runs from startColor at the top-left to
        // endColor at the bottom-right.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TL_BR,
            intArrayOf(item.startColor, item.endColor)
        ).apply {
            // The radius of 10 goes through toPx, so it scales with screen density.
            cornerRadius = 10.toPx.toFloat()
        }
        holder.bgView.background = gradient

        // Holders are recycled, so the else branch must clear the id. Without it, a holder first
        // bound at position 0 would keep jumping to the sidebar at other positions.
        if (position == 0) {
            holder.itemView.nextFocusLeftId = R.id.bingr_sidebar
        } else {
            holder.itemView.nextFocusLeftId = View.NO_ID
        }

        // The listener captures this bind's item and is replaced on every rebind, so a recycled
        // card never reports its old genre.
        holder.itemView.setOnClickListener {
            onSelectGenre(item.mediaOverride, item.genreFilter)
        }
        TvFocusAnimator.attach(holder.itemView, 1.06f, 10f)
    }
}
