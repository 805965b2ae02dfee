/*
 * A fragment whose view is its @Composable Content(), in the app's dark Material theme.
 */
package com.elvarex.cloudstream3.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment

/**
 * Subclasses supply only Content; onCreateView wraps it in a ComposeView with a dark Material
 * theme and a Surface, so each screen gets the theme colours and background.
 */
abstract class BaseComposeFragment : Fragment() {
    @Composable
    abstract fun Content()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // The this@BaseComposeFragment qualifier makes the call resolve to the fragment's
            // Content from inside the theme and Surface lambdas.
            setContent { MaterialTheme(colorScheme = darkColorScheme()) { Surface { this@BaseComposeFragment.Content() } } }
        }
}
