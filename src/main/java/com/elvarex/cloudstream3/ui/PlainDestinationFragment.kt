/*
 * A navigation destination whose feature is not in the app: it shows the destination's title.
 */
package com.elvarex.cloudstream3.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class PlainDestinationFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = findNavController().currentDestination?.label
            textSize = 24f
            gravity = Gravity.CENTER
        }
}
