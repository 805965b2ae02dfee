/*
 * Builds the provider settings screen by loading the providers preference XML and attaching
 * listeners. The listeners either write shared preferences, clear home and catalog caches, or open
 * multi-select dialogs. Any change that affects the home screen clears the matching caches first
 * and only then fires MainActivity.reloadHomeEvent, so the reload rebuilds from fresh data. The
 * dialogs pass checked positions as list indices, so each listener's save callback must map
 * indices back through the same list it built for display. The reinstall paths reset the bootstrap
 * flag before launching the bootstrap on an IO coroutine.
 */
package com.elvarex.cloudstream3.ui.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.DubStatus
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.plugins.ProviderHealthGuard
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import com.elvarex.cloudstream3.ui.APIRepository
import com.elvarex.cloudstream3.ui.BasePreferenceFragmentCompat
import com.elvarex.cloudstream3.ui.home.MultiProviderResolver
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.ui.settings.SettingsFragment.Companion.getPref
import com.elvarex.cloudstream3.ui.settings.SettingsFragment.Companion.setPaddingBottom
import com.elvarex.cloudstream3.ui.settings.SettingsFragment.Companion.setToolBarScrollFlags
import com.elvarex.cloudstream3.ui.settings.SettingsFragment.Companion.setUpToolbar
import com.elvarex.cloudstream3.utils.AppContextUtils.getApiDubstatusSettings
import com.elvarex.cloudstream3.utils.AppContextUtils.getApiProviderLangSettings
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe
import com.elvarex.cloudstream3.utils.DataStoreHelper
import com.elvarex.cloudstream3.utils.SingleSelectionHelper.showMultiDialog
import com.elvarex.cloudstream3.utils.SubtitleHelper
import com.elvarex.cloudstream3.utils.UIHelper.hideKeyboard

class SettingsProviders : BasePreferenceFragmentCompat() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpToolbar(R.string.category_providers)

        setPaddingBottom()
        setToolBarScrollFlags()
    }


    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        hideKeyboard()
        setPreferencesFromResource(R.xml.settings_providers, rootKey)

        val settingsManager = PreferenceManager.getDefaultSharedPreferences(requireContext())

        getPref(R.string.tv_use_tmdb_catalog_key)?.setOnPreferenceChangeListener { _, newValue ->
            val enabled = newValue as? Boolean ?: return@setOnPreferenceChangeListener false
            // The preference framework persists the value only after this listener returns true,
            // so writing it here first means code reacting to the reload below already reads the
            // new setting.
            settingsManager.edit()
                .putBoolean(getString(R.string.tv_use_tmdb_catalog_key), enabled)
                .apply()
            // Both caches are cleared before the reload event so the home feed is rebuilt rather
            // than served from filtered results built under the old setting.
            UnifiedHomeAggregator.clearCache()
            UnifiedTmdbCatalog.clearFilterCache()
            MainActivity.reloadHomeEvent.invoke(true)
            true
        }

        getPref(R.string.tv_auto_removed_providers_key)?.setOnPreferenceClickListener {
            // Returning true still consumes the click when the fragment is detached, so no default
            // handling runs.
            val ctx = activity ?: return@setOnPreferenceClickListener true
            val removed = ProviderHealthGuard.getAutoRemovedProviders(ctx).sorted()
            val message = if (removed.isEmpty()) {
                getString(R.string.tv_auto_removed_none)
            } else {
                // For example, a sorted list of A and B becomes "• A" and "• B" on two lines,
                // because the prefix covers the first entry and the separator covers the rest.
                removed.joinToString(prefix = "• ", separator = "\n• ")
            }
            AlertDialog.Builder(ctx, R.style.AlertDialogCustom)
                .setTitle(R.string.tv_auto_removed_providers_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setNeutralButton(R.string.tv_reinstall_default_providers) { _, _ ->
                    ProviderHealthGuard.clearAutoRemovedProviders(ctx)
                    // The auto-removed list and the bootstrap flag are both reset before the
                    // bootstrap starts, so the run does not skip providers that were dropped
                    // before.
                    DefaultRepoBootstrapper.resetBootstrapFlag(ctx)
                    // The bootstrap is launched through ioSafe on this fragment so the dialog
                    // callback returns at once.
                    this@SettingsProviders.ioSafe {
                        DefaultRepoBootstrapper.bootstrapIfNeeded(ctx, true)
                    }
                }
                .show()
            true
        }

        // Unlike the catalog toggle above, a non-Boolean value counts as disabled here, yet the
        // change is still accepted.
        getPref(R.string.enable_torrent_providers_key)?.setOnPreferenceChangeListener { _, newValue ->
            val enabled = newValue as? Boolean ?: false
            // Stored now, because the bootstrap and the reload below read it at once; the
            // preference itself stores it only after this listener returns.
            TorrentProviderGuard.setTorrentEnabled(requireContext(), enabled)
            // Invalidate caches so filters refresh
            MultiProviderResolver.clearCache()
            UnifiedHomeAggregator.clearCache()
            // Only enabling reruns the bootstrap. Disabling just clears the caches and reloads the
            // home feed.
            if (enabled) {
                // Reset the bootstrap flag so bootstrapIfNeeded runs again
                activity?.let { ctx ->
                    DefaultRepoBootstrapper.resetBootstrapFlag(ctx)
                    this@SettingsProviders.ioSafe {
                        DefaultRepoBootstrapper.bootstrapIfNeeded(ctx, true)
                    }
                }
            }
            MainActivity.reloadHomeEvent.invoke(true)
            true
        }

        getPref(R.string.tv_home_feed_providers_key)?.setOnPreferenceClickListener {
            val ctx = context ?: return@setOnPreferenceClickListener true
            // The list is read under its own lock, giving a snapshot. Only providers with a main
            // page are kept, and the aggregate catalog entry is left out by name.
            val providers = APIHolder.apis.withLock {
                APIHolder.apis
                    .filter { api -> api.hasMainPage && api.name != "UnifiedCatalog" }
                    .map { it.name }
                    .sorted()
            }
            // With no eligible providers, no dialog is shown.
            if (providers.isEmpty()) return@setOnPreferenceClickListener true
            val disabled = UnifiedHomeAggregator.getExcludedProviders(ctx)
            // Checked = home feed enabled (NOT excluded)
            val checkedIndices = providers.mapIndexedNotNull { i, name ->
                if (name !in disabled) i else null
            }
            // Checked means the provider is not excluded. On confirm, every listed provider has
            // its flag rewritten, so unchecking one excludes it. For example, with providers [A,
            // B, C] and selection [0, 2], A and C are enabled and B is disabled.
            activity?.showMultiDialog(
                providers,
                checkedIndices,
                getString(R.string.tv_home_feed_providers_title),
                {}
            ) { selectedIndices ->
                val enabled = selectedIndices.mapNotNull { providers.getOrNull(it) }.toSet()
                // Update per-provider flags for all providers
                providers.forEach { name ->
                    UnifiedHomeAggregator.setProviderEnabledInHomeFeed(ctx, name, name in enabled)
                }
                // The catalog filter cache depends on the per-provider flags, so it is cleared
                // before the home reload.
                UnifiedTmdbCatalog.clearFilterCache()
                MainActivity.reloadHomeEvent.invoke(true)
            }
            true
        }

        getPref(R.string.display_sub_key)?.setOnPreferenceClickListener {
            // When no current dub/sub setting is available, no dialog opens, but the click is
            // still consumed.
            activity?.getApiDubstatusSettings()?.let { current ->
                val names = DubStatus.entries.map { it.name }
                // Positions in entries equal each entry's ordinal, which is why the save callback
                // below can filter by ordinal using the same selected indices.
                val currentIndices = current.map { DubStatus.entries.indexOf(it) }
                activity?.showMultiDialog(
                    names,
                    currentIndices,
                    getString(R.string.display_subbed_dubbed_settings),
                    {}
                ) { selectedIndices ->
                    APIRepository.dubStatusActive =
                        DubStatus.entries.filter { selectedIndices.contains(it.ordinal) }
                            .toHashSet()
                    // The enum names are stored, not the indices, so the saved set stays readable
                    // as DubStatus names.
                    settingsManager.edit()
                        .putStringSet(
                            getString(R.string.display_sub_key),
                            selectedIndices.map { names[it] }.toMutableSet()
                        ).apply()
                }
            }
            true
        }

        getPref(R.string.test_providers_key)?.setOnPreferenceClickListener {
            // The custom animations apply both when the test screen opens and when the user
            // navigates back from it.
            findNavController().navigate(
                R.id.navigation_test_providers, null, NavOptions.Builder()
                    .setEnterAnim(R.anim.enter_anim)
                    .setExitAnim(R.anim.exit_anim)
                    .setPopEnterAnim(R.anim.pop_enter)
                    .setPopExitAnim(R.anim.pop_exit)
                    .build()
            )
            return@setOnPreferenceClickListener true
        }


        getPref(R.string.prefer_media_type_key)?.setOnPreferenceClickListener {
            // Sorting an enum follows ordinal order, so each name's position in prefValues equals
            // its ordinal. That lets the stored ordinals double as dialog indices.
            val prefValues = TvType.values().sorted().map { value -> value.name }
            val items = TvType.values()
                .sorted()
                .filter { it != TvType.NSFW }
                .map { value -> value.ordinal }
            // NSFW is left out of the default, so a fresh install has every type checked except
            // NSFW.
            val default = items.map { value -> value.toString() }.toSet()
            // If the stored set cannot be parsed as integers, the exception is caught and the
            // default type list is used instead.
            val current = try {
                settingsManager.getStringSet(
                    getString(R.string.prefer_media_type_key),
                    default
                )?.map { v -> Integer.parseInt(v) }
            } catch (e: Throwable) {
                null
            } ?: items

            activity?.showMultiDialog(
                prefValues,
                current,
                getString(R.string.preferred_media_settings),
                {}
            ) { selectedTypes ->
                settingsManager.edit()
                    .putStringSet(
                        getString(R.string.prefer_media_type_key),
                        selectedTypes.map { it.toString() }.toMutableSet()
                    )
                    .apply()
                // The saved home page is cleared after the new type set is written.
                DataStoreHelper.currentHomePage = null
            }
            return@setOnPreferenceClickListener true
        }
        getPref(R.string.provider_lang_key)?.setOnPreferenceClickListener {
            activity?.getApiProviderLangSettings()?.let { current ->
                val currentLangs = APIHolder.apis.withLock {
                    // Method calls bind tighter than +, so only the deduplicated provider
                    // languages are sorted by display name, and the universal entry always stays
                    // first. A language with no flag name is shown by its code.
                    listOf(Pair("universal", getString(R.string.all_languages_preference))) +
                            APIHolder.apis.map { it.lang to (SubtitleHelper.getNameNextToFlagEmoji(it.lang) ?: it.lang) }.toSet()
                        .sortedBy { it.second }
                }
                // Stored language codes are turned into indices by looking up their code in
                // currentLangs. Selections are saved back as codes, not display names.
                activity?.showMultiDialog(
                    currentLangs.map { it.second },
                    current.map { value -> currentLangs.indexOfFirst { it.first == value } },
                    getString(R.string.provider_lang_settings),
                    {}) { selectedLangIndices ->
                    settingsManager.edit().putStringSet(
                        getString(R.string.provider_lang_key),
                        selectedLangIndices.map { index -> currentLangs[index].first }.toSet()
                    ).apply()
                }
            }
            return@setOnPreferenceClickListener true
        }
    }
}
