/*
 * Builds the general settings page as a Compose-driven list of preference groups for language,
 * provider filters, downloads, network bypass and a counter item, ending with a legal notice. Each
 * item is bound to a setting in AppSettings. Some items also hold click handlers that refresh
 * provider caches, rerun repository bootstrapping, rebuild HTTP clients or open dialogs. The
 * download folder is picked through a document-tree launcher whose callback stores the chosen URI
 * and a readable path. Those stored values flow back into the page through collected state on the
 * next recomposition.
 */
package com.elvarex.cloudstream3.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.elvarex.cloudstream3.APIHolder
import com.elvarex.cloudstream3.CloudStreamApp
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.CommonActivity.showToast
import com.elvarex.cloudstream3.MainActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.TvType
import com.elvarex.cloudstream3.app
import com.elvarex.cloudstream3.insecureApp
import com.elvarex.cloudstream3.mvvm.logError
import com.elvarex.cloudstream3.network.initClient
import com.elvarex.cloudstream3.plugins.DefaultRepoBootstrapper
import com.elvarex.cloudstream3.plugins.TorrentProviderGuard
import com.elvarex.cloudstream3.ui.home.BingrOnboardingDialog
import com.elvarex.cloudstream3.ui.home.HomeViewModel
import com.elvarex.cloudstream3.ui.home.MultiProviderResolver
import com.elvarex.cloudstream3.ui.home.UnifiedHomeAggregator
import com.elvarex.cloudstream3.ui.home.UnifiedTmdbCatalog
import com.elvarex.cloudstream3.ui.settings.SettingsFragmentScreen.launchSafe
import com.elvarex.cloudstream3.utils.BatteryOptimizationChecker
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe
import com.elvarex.cloudstream3.utils.SubtitleHelper
import com.elvarex.cloudstream4.AppSettings
import com.elvarex.cloudstream4.compose.ActionDialog
import com.elvarex.cloudstream4.compose.PHONE
import com.elvarex.cloudstream4.compose.isLayout
import com.elvarex.cloudstream4.rememberAppSettings
import com.elvarex.cloudstream4.theme.CloudStreamPreviewTheme
import com.elvarex.safefile.SafeFile
import com.mihon.presentation.settings.Preference
import com.mihon.presentation.settings.SearchableSettings
import com.mihon.presentation.settings.collectAsState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentMap

/**
 * Holds no state of its own; every value shown comes from AppSettings or Compose state created
 * inside getPreferences.
 */
object SettingsGeneralScreen : SearchableSettings {
    @Composable
    override fun getTitleRes(): String = stringResource(R.string.category_general)

    /**
     * Runs during composition, so the list and every resource lookup are rebuilt on each
     * recomposition; click lambdas capture the state holders created here.
     */
    @Composable
    override fun getPreferences(): List<Preference> {
        // Preferences bound to this instance are read and written directly by the items below.
        val settingsManager = rememberAppSettings()

        // Registered once per composition slot; the download path item launches it, and the
        // callback runs later, outside composition, when the picker returns.
        val launcher = rememberLauncherForActivityResult(
            ActivityResultContracts.OpenDocumentTree()
        ) { uri ->
            if (uri == null) return@rememberLauncherForActivityResult
            // A cancelled picker yields a null uri, and a missing app context also ends the
            // callback without storing anything.
            val ctx = CloudStreamApp.context ?: return@rememberLauncherForActivityResult
            // Everything from the permission grant to the stored values is inside this try, so any
            // failure is only logged and the screen keeps going.
            try {
                // The callback creates its own AppSettings from the application context rather
                // than using the composition-scoped one above, which this local name shadows.
                val settingsManager = AppSettings(ctx)

                // Persisting read and write access keeps the tree URI usable after the process
                // restarts; a SecurityException thrown here is caught below, and nothing is stored
                // in that case.
                ctx.contentResolver
                    .takePersistableUriPermission(
                        uri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or
                                Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                // Use SafeFile to resolve the human readable path
                val safeFile = SafeFile.fromUri(ctx, uri)
                // filePath may be null when SafeFile cannot resolve the URI, or when fromUri
                // itself returns null.
                val fullPath = safeFile?.filePath()

                // Debug output
                println("Selected URI path: $uri - Full path: $fullPath")

                // Store the URI and its readable path, falling back to the URI
                settingsManager.general.downloadPath.set(uri.toString())
                // downloadPath always keeps the raw URI string for writing, while
                // downloadPathVisual is only display text and falls back to that same string.
                settingsManager.general.downloadPathVisual.set(fullPath ?: uri.toString())
            } catch (t: Throwable) {
                // A failure after the first set leaves downloadPath updated but downloadPathVisual
                // unchanged.
                logError(t)
            }
        }

        // Collected so that both the subtitle and the click handler of the last item see the
        // current bananas count.
        val beneneCount = settingsManager.general.bananas.collectAsState()
        // Drives the subtitle of the download path item, so a folder picked through the launcher
        // shows up on the next recomposition.
        val downloadPathVisual =
            settingsManager.general.downloadPathVisual
                .collectAsState()

        // Plain remember keeps the flag across recompositions but not across a configuration
        // change, so an open battery dialog closes on rotation.
        val showBatteryDialog = remember { mutableStateOf(false) }
        // Captured for the torrent guard, battery checks and dialog request, all of which run from
        // click lambdas after composition.
        val context = LocalContext.current

        // Confirming only hides the dialog and stores false in batteryOptimization; the cancel path
        // hides it and calls BatteryOptimizationChecker to show the request dialog.
        if (showBatteryDialog.value) {

            ActionDialog(
                title = stringResource(id = R.string.battery_dialog_title),
                text = stringResource(id = R.string.battery_dialog_message),
                icon = painterResource(id = R.drawable.battery_alert_24px),
                confirmText = stringResource(id = R.string.ok),
                dismissText = stringResource(id = R.string.cancel),
                onConfirm = {
                    showBatteryDialog.value = false
                    settingsManager.general.batteryOptimization.set(false)
                },
                onCancel = {
                    showBatteryDialog.value = false
                    BatteryOptimizationChecker.showRequestIgnoreBatteryOptDialog(context)
                }
            )
        }

        // "universal" is the key stored for the all-languages choice and is placed first in the
        // map built below.
        val allLanguages = Pair("universal", stringResource(R.string.all_languages_preference))
        // The lang values are read while holding the apis lock, then sorted outside it; for
        // providers with langs en, fr, en the result is [en, fr].
        val allAvailableLangs = APIHolder.apis
            .withLock { APIHolder.apis.map { it.lang }.distinct() }
            .sorted()
        // mapOf keeps insertion order, so universal is listed before the sorted codes; a provider
        // whose lang were literally universal would replace that label through plus.
        val languageEntries = mapOf(allLanguages)
            .plus(allAvailableLangs.associateWith {
                // Codes with no known name are shown as the raw code, e.g. an unrecognised xx
                // displays as xx.
                SubtitleHelper.getNameNextToFlagEmoji(it) ?: it
            })

        // Three groups come first, then the counter item and the legal notice as standalone
        // entries at the end of the list.
        return persistentListOf(
            Preference.PreferenceGroup(
                stringResource(R.string.extension_language),
                preferences = persistentListOf(
                    Preference.PreferenceItem.ListPreference(
                        pref = settingsManager.general.locale,
                        entries = appLanguages.associate { (name, code) ->
                            code to nameNextToFlagEmoji(name to code)
                        },
                        title = stringResource(R.string.app_language),
                        subtitleProvider = { value, entries -> entries[value] ?: getCurrentLocale(LocalContext.current) },
                        icon = painterResource(R.drawable.language_korean_latin_24px),
                        onValueChanged = {
                            onAppLanguageChanged(settingsManager)
                            true
                        },
                    ),
                    Preference.PreferenceItem.MultiSelectListPreference(
                        pref = settingsManager.provider.extensionLanguages,
                        entries = languageEntries,
                        title = stringResource(R.string.provider_lang_settings),
                        icon = painterResource(R.drawable.plugin_lang),
                    ),
                    Preference.PreferenceItem.MultiSelectListPreference(
                        pref = settingsManager.provider.preferredMedia,
                        entries = TvType.entries
                            .associate {
                                // Keys are enum ordinals as strings, so stored selections depend
                                // on TvType order; AnimeMovie is dropped from the offered entries
                                // after the persistent map is built.
                                it.ordinal.toString() to stringResource(SettingsProvidersScreen.toStringRes(it))
                            }
                            .toPersistentMap().remove(TvType.AnimeMovie.ordinal.toString()),
                        title = stringResource(R.string.preferred_media_settings),
                        icon = painterResource(R.drawable.movie_edit_24px),
                        onValueChanged = {
                            settingsManager.provider.preferredMedia.set(it)
                            true
                        }
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        settingsManager.provider.enableNsfwOnProviders,
                        stringResource(R.string.enable_nsfw_on_providers),
                        stringResource(R.string.apply_on_restart),
                        icon = painterResource(R.drawable.outline_18_up_rating_24),
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = "Enable Torrent Providers",
                        summary = if (TorrentProviderGuard.isTorrentEnabled(context)) {
                            "Enabled — P2P/Torrent providers active (tap to disable)"
                        } else {
                            "Disabled by default — tap to opt in to P2P/Torrent providers"
                        },
                        icon = painterResource(R.drawable.ic_baseline_warning_24),
                        onClick = {
                            val wasEnabled = TorrentProviderGuard.isTorrentEnabled(context)
                            TorrentProviderGuard.setTorrentEnabled(context, !wasEnabled)
                            MultiProviderResolver.clearCache()
                            UnifiedHomeAggregator.clearCache()
                            if (!wasEnabled) {
                                // Only when turning torrents on, and only if an activity exists;
                                // the flag is reset first so that bootstrapIfNeeded does not skip
                                // the run. Both provider caches are already cleared before this
                                // branch in either direction.
                                CommonActivity.activity?.let { act ->
                                    // Bootstrap the default repositories again now that torrents are allowed
                                    DefaultRepoBootstrapper.resetBootstrapFlag(act)
                                    // Bootstrapping runs in the background, so the toast and home
                                    // reload below fire before it finishes.
                                    ioSafe {
                                        // The second argument is passed as true on this path.
                                        DefaultRepoBootstrapper.bootstrapIfNeeded(act, true)
                                    }
                                }
                                // Shown even when no activity was available and bootstrapping was
                                // skipped.
                                showToast("Torrent providers enabled")
                            } else {
                                // Disabling does no bootstrapping; both branches then fall through
                                // to the home reload event with true.
                                showToast("Torrent providers disabled")
                            }
                            MainActivity.reloadHomeEvent.invoke(true)
                        }
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = "Setup & Onboarding",
                        summary = "Re-run the 4-step Pitch-Black language, lane & accent wizard",
                        icon = painterResource(R.drawable.build_24px),
                        onClick = {
                            CommonActivity.activity?.let { act ->
                                val vm = ViewModelProvider(act as ViewModelStoreOwner)
                                    .get(HomeViewModel::class.java)
                                // Re-show the onboarding wizard
                                BingrOnboardingDialog.show(act, onComplete = { r ->
                                    if (r.languageChanged) vm.setTvLanguageFilter(r.selectedLang)
                                    if (r.selectedMedia != UnifiedTmdbCatalog.MediaFilter.ALL) {
                                        // Only a specific media choice changes the filters, and
                                        // the genre is then reset to ALL; choosing ALL leaves the
                                        // current filters as they are.
                                        vm.setTvFilters(
                                            r.selectedMedia,
                                            UnifiedTmdbCatalog.GenreFilter.ALL
                                        )
                                    }
                                    if (r.themeChanged) act.recreate()
                                })
                            }
                        }
                    )
                )
            ),
            Preference.PreferenceGroup(
                stringResource(R.string.title_downloads),
                preferences = persistentListOf(
                    Preference.PreferenceItem.TextPreference(
                        stringResource(R.string.download_path_pref),
                        downloadPathVisual.value,
                        icon = painterResource(R.drawable.netflix_download),
                        onClick = {
                            launcher.launchSafe(Uri.EMPTY)
                        },
                    ),
                    Preference.PreferenceItem.SliderPreference(
                        settingsManager.general.parallelDownloads,
                        stringResource(R.string.parallel_downloads),
                        stringResource(R.string.download_parallel_settings_des),
                        range = 1..10,
                        icon = painterResource(R.drawable.arrow_or_edge_24px),
                    ),
                    Preference.PreferenceItem.SliderPreference(
                        settingsManager.general.concurrentConnections,
                        stringResource(R.string.concurrent_connections),
                        stringResource(R.string.concurrent_connections_settings_des),
                        range = 1..10,
                        icon = painterResource(R.drawable.arrow_and_edge_24px),
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = stringResource(R.string.battery_dialog_title),
                        icon = painterResource(R.drawable.battery_alert_24px),
                        onClick = {
                            if (BatteryOptimizationChecker.isAppRestricted(context)) {
                                // Setting the flag makes the dialog block above render on the next
                                // recomposition.
                                showBatteryDialog.value = true
                            } else {
                                // Reached when the app is not restricted, so no dialog is needed;
                                // the item itself is enabled only on the phone layout.
                                showToast(R.string.app_unrestricted_toast)
                            }
                        },
                        enabled = isLayout(PHONE)
                    )
                )
            ),
            Preference.PreferenceGroup(
                stringResource(R.string.pref_category_bypass),
                preferences = persistentListOf(
                    Preference.PreferenceItem.TextPreference(
                        stringResource(R.string.add_site_pref),
                        stringResource(R.string.add_site_summary),
                        icon = painterResource(R.drawable.copy_all_24px),
                        onClick = {
                            if (SettingsGeneral.current.isEmpty()) {
                                // The branch depends only on whether SettingsGeneral.current is
                                // empty at click time.
                                SettingsGeneral.showAdd()
                            } else {
                                SettingsGeneral.showAddOrDelete()
                            }
                        },
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settingsManager.general.dns,
                        entries = integerArrayResource(R.array.dns_pref_values).zip(stringArrayResource(R.array.dns_pref)).toMap(),
                        title = stringResource(R.string.dns_pref),
                        summary = stringResource(R.string.dns_pref_summary),
                        icon = painterResource(R.drawable.dns_24px),
                        onValueChanged = {
                            settingsManager.general.dns.set(it)
                            CloudStreamApp.context?.let { ctx ->
                                initClient(app, ctx, false)
                                // The dns value is stored before both clients are rebuilt, one
                                // with false and one with true as the last argument; with no app
                                // context the value is saved but neither client is rebuilt.
                                initClient(insecureApp, ctx, true)
                            }
                            true
                        },
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        settingsManager.general.jsdelivrProxy,
                        stringResource(R.string.jsdelivr_proxy),
                        stringResource(R.string.jsdelivr_proxy_summary),
                        icon = painterResource(R.drawable.wifi_proxy_24px),
                    ),
                )
            ),
            Preference.PreferenceItem.TextPreference(
                title = stringResource(R.string.benene),
                summary = if (beneneCount.value == 0) {
                    // Zero has its own string rather than a formatted count.
                    stringResource(R.string.benene_count_text_none)
                } else {
                    // With a count of 3, the value 3 is passed as the format argument; each click
                    // stores the collected value plus one, so the subtitle updates on the next
                    // recomposition.
                    stringResource(R.string.benene_count_text, beneneCount.value)
                },
                icon = painterResource(R.drawable.benene),
                onClick = {
                    settingsManager.general.bananas.set(beneneCount.value + 1)
                }
            ),
            Preference.PreferenceItem.InfoPreference(
                stringResource(R.string.legal_notice_text),
            ),
        )
    }
}

/**
 * Renders a design-time preview of the general settings page as a scaffold with a "General" top
 * bar and no body content, using the preview theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview(showBackground = true, widthDp = 360, heightDp = 640)
@Composable
private fun SettingGeneralPreview() = CloudStreamPreviewTheme {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "General") }
            )


        }
    ) { insets ->

    }
}
