/*
 * The settings destination: a list of entries that open the settings screens the app has
 * (general, player, providers, the appearance picker and the setup wizard), with the app's
 * version at the bottom. Its companion holds helpers for the preference screens.
 */
package com.elvarex.cloudstream3.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.databinding.MainSettingsBinding
import com.elvarex.cloudstream3.utils.UIHelper.toPx

class SettingsFragment : Fragment() {
    companion object {
        fun PreferenceFragmentCompat.getPref(@StringRes id: Int): Preference? = findPreference(getString(id))

        /** Shows the screen's title as the activity's title. */
        fun Fragment.setUpToolbar(@StringRes title: Int) {
            activity?.title = getString(title)
        }

        /** Lets a preference list scroll its last entry clear of the screen's bottom edge. */
        fun Fragment.setPaddingBottom() {
            (this as? PreferenceFragmentCompat)?.listView?.apply {
                setPadding(paddingLeft, paddingTop, paddingRight, 48.toPx)
                clipToPadding = false
            }
        }

        /** The app's screens have no collapsing app bar, so nothing is set to scroll away. */
        fun Fragment.setToolBarScrollFlags() = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = MainSettingsBinding.inflate(inflater, container, false)
        binding.settingsGeneral.setOnClickListener { findNavController().navigate(R.id.navigation_settings_general) }
        binding.settingsPlayer.setOnClickListener { findNavController().navigate(R.id.navigation_settings_player) }
        binding.settingsOnboarding.setOnClickListener { (activity as? MainActivity)?.showOnboarding() }
        binding.settingsProviders.setOnClickListener { findNavController().navigate(R.id.navigation_settings_providers) }
        binding.settingsUi.setOnClickListener { TvAccentPickerDialog.show(requireActivity()) }
        binding.appVersion.text = inflater.context.packageManager.getPackageInfo(inflater.context.packageName, 0).versionName
        return binding.root
    }
}
