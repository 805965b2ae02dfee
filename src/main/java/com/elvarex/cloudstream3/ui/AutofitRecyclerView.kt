/*
 * A RecyclerView laid out as a grid that fits as many columns of a fixed width as its width holds.
 */
package com.elvarex.cloudstream3.ui

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvarex.cloudstream3.utils.UIHelper.toPx

class AutofitRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs) {
    private val grid = GridLayoutManager(context, 1)

    init {
        layoutManager = grid
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        grid.spanCount = (measuredWidth / 150.toPx).coerceAtLeast(1)
    }
}
