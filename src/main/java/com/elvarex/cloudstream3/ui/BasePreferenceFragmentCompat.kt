/*
 * The base of the app's preference screens.
 */
package com.elvarex.cloudstream3.ui

import androidx.preference.PreferenceFragmentCompat

abstract class BasePreferenceFragmentCompat : PreferenceFragmentCompat()
