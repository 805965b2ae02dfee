/*
 * Binding of the tvtypes_chips_scroll layout that the search screens include.
 */
package com.elvarex.cloudstream3.databinding

import android.view.View
import android.widget.HorizontalScrollView
import androidx.viewbinding.ViewBinding

/**
 * Wraps the layout's root as a ViewBinding; only bind creates it, casting the view to
 * HorizontalScrollView (any other view throws ClassCastException), and getRoot returns that view.
 */
class TvtypesChipsScrollBinding private constructor(private val rootView: HorizontalScrollView) : ViewBinding {
    override fun getRoot(): HorizontalScrollView = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = TvtypesChipsScrollBinding(rootView as HorizontalScrollView)
    }
}
