/*
 * Binding of the fragment_trailer layout that the phone result screen includes.
 */
package com.elvarex.cloudstream3.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

class FragmentTrailerBinding private constructor(private val rootView: FrameLayout) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = FragmentTrailerBinding(rootView as FrameLayout)
    }
}
