/*
 * Builds the player settings page as a searchable list of preference groups, each item bound to a
 * stored player setting or a click action. Everything is computed inside the composable
 * getPreferences, so the list is rebuilt whenever the composition reads changed state. The
 * default-player choices come from the registered video click actions, with an in-app entry added
 * first. The auto-skip switch state gates the countdown slider and skip-type picker. The cache
 * group measures the cache directory's size and can delete it, and a counter links the deletion
 * back to a fresh measurement.
 */
package com.elvarex.cloudstream3.ui.settings

import android.text.format.Formatter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.integerArrayResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import com.elvarex.cloudstream3.CommonActivity
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.actions.VideoClickActionHolder
import com.elvarex.cloudstream3.ui.subtitles.ChromecastSubtitlesFragment
import com.elvarex.cloudstream3.ui.subtitles.SubtitlesFragment
import com.elvarex.cloudstream3.utils.Coroutines.ioSafe
import com.elvarex.cloudstream3.utils.videoskip.SkipType
import com.elvarex.cloudstream3.utils.videoskip.getRes
import com.elvarex.cloudstream4.SoftwareDecoding
import com.elvarex.cloudstream4.compose.EMULATOR
import com.elvarex.cloudstream4.compose.PHONE
import com.elvarex.cloudstream4.compose.TV
import com.elvarex.cloudstream4.compose.isLayout
import com.elvarex.cloudstream4.rememberAppSettings
import com.mihon.presentation.settings.Preference
import com.mihon.presentation.settings.SearchableSettings
import com.mihon.presentation.settings.collectAsState
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.reflect.jvm.jvmName

/**
 * A singleton object, so the settings host always sees the same instance; all of its state lives
 * in the composition of getPreferences, not in fields.
 */
object SettingsPlayerScreen : SearchableSettings {
    /**
     * Returns the already-resolved, localized title text rather than a resource id, so it must be
     * called from composition where stringResource works.
     */
    @Composable
    override fun getTitleRes(): String = stringResource(R.string.category_player)

    /**
     * Builds the full preference tree on each recomposition; reading the byte count and the
     * auto-skip state here is what makes the cache summary and the enabled flags refresh.
     */
    @Composable
    override fun getPreferences(): List<Preference> {
        // Holds the bound player settings; each preference below gets one of its settings.player
        // fields and reads and writes that value through it.
        val settings = rememberAppSettings()
        // Used as the key of the players map and to resolve player names; a new context rebuilds
        // the map.
        val context = LocalContext.current
        // Resolved outside remember because remember's calculation lambda is not composable and
        // cannot call stringResource itself.
        val playInApp = stringResource(R.string.player_settings_play_in_app)

        // Cached per context so that querying the registered players and resolving their names is
        // not repeated on every recomposition.
        val players = remember(context) {
            // buildMap keeps insertion order, so the in-app entry stays first in the picker,
            // followed by the players in the order getPlayers returns them.
            buildMap<String, String> {
                // The entry keyed by the empty string is inserted before the others, so a player
                // whose uniqueId is also the empty string would overwrite its label when putAll
                // runs.
                put("", playInApp)
                // Each player is keyed by uniqueId; associate keeps only the last of any duplicate
                // ids. The label falls back from the localized name, to the class's simple name,
                // which is null for anonymous classes, to the JVM class name, which is never null,
                // so every entry gets some label.
                VideoClickActionHolder.getPlayers()
                    .associate { action ->
                        action.uniqueId() to (action.name.asStringNull(context)
                            ?: action::class.simpleName
                            ?: action::class.jvmName)
                    }
                    .let { putAll(it) }
            }
        }

        // Cache Data
        var bytes by remember { mutableLongStateOf(0L) }
        // Serves only as the key of the size effect below; bumping it after a deletion makes the
        // effect run again and re-measure.
        var cacheCleared by remember { mutableIntStateOf(0) }
        // Captured once and shared by the size measurement and the delete action, so both work on
        // the same directory.
        val cacheDir = LocalContext.current.cacheDir
        // Runs on first composition and again each time cacheCleared changes; a change cancels any
        // measurement still running and starts a new one.
        LaunchedEffect(cacheCleared) {
            // Sums only regular files, since directory entries are filtered out; for example, two
            // files of 1000 and 2500 bytes give 3500. A missing directory yields no files and sums
            // to 0. The walk runs on the IO dispatcher, off the composition's main thread.
            bytes = withContext(Dispatchers.IO) { cacheDir.walkTopDown().filter { it.isFile }.sumOf { it.length() } }
        }

        // Auto Skip Data
        val autoSkipState = settings.player.autoSkipEnabled.collectAsState()

        // Groups appear in this order: subtitles, player features, gestures, Android TV, player
        // layout and cache, with the Android TV group visible only where isLayout reports a TV or
        // emulator layout. The list-choice maps built by zipping an integer array with a string
        // array stop at the shorter array, so with three values and two names only the first two
        // values become choices, and toMap keeps the last name for any repeated value. Sliders are
        // bounded by their ranges: 0 to 10 for the auto-skip countdown, and 5 to 60 for the
        // double-tap and TV seek times.
        return persistentListOf(
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_subtitles),
                preferences = persistentListOf(
                    Preference.PreferenceItem.TextPreference(
                        title = stringResource(R.string.player_subtitles_settings),
                        summary = stringResource(R.string.player_subtitles_settings_des),
                        onClick = { SubtitlesFragment.push(CommonActivity.activity, false) },
                        icon = painterResource(R.drawable.subtitles_gear_24px),
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = stringResource(R.string.chromecast_subtitles_settings),
                        summary = stringResource(R.string.chromecast_subtitles_settings_des),
                        onClick = { ChromecastSubtitlesFragment.push(CommonActivity.activity, false) },
                        icon = painterResource(R.drawable.cast)
                    ),
                )
            ),
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_player_features),
                preferences = persistentListOf(
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.defaultPlayer,
                        title = stringResource(R.string.player_pref),
                        entries = players,
                        icon = painterResource(R.drawable.play_arrow_24px),
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = stringResource(R.string.source_priority),
                        summary = stringResource(R.string.source_priority_help),
                        onClick = { ioSafe { sourcePriorityAction() } },
                        icon = painterResource(R.drawable.ic_baseline_people_24),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.pipEnabled,
                        title = stringResource(R.string.picture_in_picture),
                        summary = stringResource(R.string.picture_in_picture_des),
                        icon = painterResource(R.drawable.pip_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.resizeEnabled,
                        title = stringResource(R.string.player_size_settings),
                        summary = stringResource(R.string.player_size_settings_des),
                        icon = painterResource(R.drawable.aspect_ratio_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.speedEnabled,
                        title = stringResource(R.string.eigengraumode_settings),
                        summary = stringResource(R.string.speed_setting_summary),
                        icon = painterResource(R.drawable.ic_baseline_speed_24),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.compressorEnabled,
                        title = stringResource(R.string.compressor_setting),
                        summary = stringResource(R.string.compressor_setting_summary),
                        icon = painterResource(R.drawable.ic_compressor_24),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.tiktokEnabled,
                        title = stringResource(R.string.speedup_title),
                        summary = stringResource(R.string.speedup_summary),
                        icon = painterResource(R.drawable.speedup),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.autoPlayEnabled,
                        title = stringResource(R.string.autoplay_next_settings),
                        summary = stringResource(R.string.autoplay_next_settings_des),
                        icon = painterResource(R.drawable.skip_next_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.startPaused,
                        title = stringResource(R.string.start_paused_settings),
                        summary = stringResource(R.string.start_paused_settings_des),
                        icon = painterResource(R.drawable.pause_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.skipOpEnabled,
                        title = stringResource(R.string.video_skip_op),
                        summary = stringResource(R.string.enable_skip_op_from_database_des),
                        icon = painterResource(R.drawable.keyboard_double_arrow_right_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.autoSkipEnabled,
                        title = stringResource(R.string.auto_skip_popup_settings),
                        summary = stringResource(R.string.auto_skip_popup_settings_des),
                        icon = painterResource(R.drawable.skip_next_24px),
                    ),
                    Preference.PreferenceItem.SliderPreference(
                        pref = settings.player.autoSkipCountdown,
                        title = stringResource(R.string.auto_skip_countdown_settings),
                        summary = stringResource(R.string.auto_skip_countdown_settings_des),
                        icon = painterResource(R.drawable.hourglass_24),
                        range = 0..10,
                        enabled = autoSkipState.value,
                    ),
                    Preference.PreferenceItem.MultiSelectListPreference(
                        pref = settings.player.autoSkipTypes,
                        title = stringResource(R.string.auto_skip_types_settings),
                        icon = painterResource(R.drawable.filter_alt_24px),
                        enabled = autoSkipState.value,
                        entries = SkipType.entries.associateWith {
                            // stringResource can be called here because associateWith is inline,
                            // so the lambda runs in the composable context. The map holds every
                            // SkipType constant in declaration order, each paired with its
                            // localized label.
                            stringResource(it.getRes())
                        },
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.autoRotateEnabled,
                        title = stringResource(R.string.auto_rotate_video),
                        summary = stringResource(R.string.auto_rotate_video_desc),
                        icon = painterResource(R.drawable.screen_rotation_alt_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.rotateButtonEnabled,
                        title = stringResource(R.string.rotate_video),
                        summary = stringResource(R.string.rotate_video_desc),
                        icon = painterResource(R.drawable.screen_rotation),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.previewBarEnabled,
                        title = stringResource(R.string.preview_seekbar),
                        summary = stringResource(R.string.preview_seekbar_desc),
                        icon = painterResource(R.drawable.picture_in_picture_center_24px),
                        enabled = isLayout(PHONE or EMULATOR),
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.videoSoftwareDecoding,
                        title = stringResource(R.string.software_decoding_video),
                        summary = stringResource(R.string.software_decoding_desc),
                        icon = painterResource(R.drawable.memory_24px),
                        entries = persistentMapOf(
                            SoftwareDecoding.Automatic to stringResource(R.string.automatic),
                            SoftwareDecoding.Hardware to stringResource(R.string.hardware_decoding),
                            SoftwareDecoding.SoftwareThenHardware to stringResource(R.string.software_decoding),
                            SoftwareDecoding.HardwareThenSoftware to stringResource(R.string.hardware_then_software_decoding),
                        ),
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.audioSoftwareDecoding,
                        title = stringResource(R.string.software_decoding_audio),
                        summary = stringResource(R.string.software_decoding_audio_desc),
                        icon = painterResource(R.drawable.no_sound),
                        entries = persistentMapOf(
                            SoftwareDecoding.Automatic to stringResource(R.string.automatic),
                            SoftwareDecoding.Hardware to stringResource(R.string.hardware_decoding),
                            SoftwareDecoding.SoftwareThenHardware to stringResource(R.string.software_decoding),
                            SoftwareDecoding.HardwareThenSoftware to stringResource(R.string.hardware_then_software_decoding),
                        ),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.extraBrightnessEnabled,
                        title = stringResource(R.string.extra_brightness_settings),
                        summary = stringResource(R.string.extra_brightness_settings_des),
                        icon = painterResource(R.drawable.light_mode_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.episodeSync,
                        title = stringResource(R.string.episode_sync_settings),
                        summary = stringResource(R.string.episode_sync_settings_des),
                        icon = painterResource(R.drawable.autorenew_24px),
                    ),
                )
            ),
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_gestures),
                preferences = persistentListOf(
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.swipeHorizontalEnabled,
                        title = stringResource(R.string.swipe_to_seek_settings),
                        summary = stringResource(R.string.swipe_to_seek_settings_des),
                        icon = painterResource(R.drawable.swipe_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.swipeVerticalEnabled,
                        title = stringResource(R.string.swipe_to_change_settings),
                        summary = stringResource(R.string.swipe_to_change_settings_des),
                        icon = painterResource(R.drawable.swipe_vertical_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.doubleTapToSeekEnabled,
                        title = stringResource(R.string.double_tap_to_seek_settings),
                        summary = stringResource(R.string.double_tap_to_seek_settings_des),
                        icon = painterResource(R.drawable.touch_double_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.doubleTapToPauseEnabled,
                        title = stringResource(R.string.double_tap_to_pause_settings),
                        summary = stringResource(R.string.double_tap_to_pause_settings_des),
                        icon = painterResource(R.drawable.touch_double_24px),
                    ),
                    Preference.PreferenceItem.SliderPreference(
                        title = stringResource(R.string.double_tap_to_seek_amount_settings),
                        pref = settings.player.doubleTapTime,
                        range = 5..60,
                        icon = painterResource(R.drawable.go_forward_30),
                    )
                )
            ),
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_android_tv),
                visible = isLayout(TV or EMULATOR),
                preferences = persistentListOf(
                    Preference.PreferenceItem.SliderPreference(
                        pref = settings.player.tvSeekOnTime,
                        title = stringResource(R.string.android_tv_interface_on_seek_settings),
                        summary = stringResource(R.string.android_tv_interface_on_seek_settings_summary),
                        icon = painterResource(R.drawable.go_forward_30),
                        range = 5..60,
                    ),
                    Preference.PreferenceItem.SliderPreference(
                        pref = settings.player.tvSeekOffTime,
                        title = stringResource(R.string.android_tv_interface_off_seek_settings),
                        summary = stringResource(R.string.android_tv_interface_off_seek_settings_summary),
                        icon = painterResource(R.drawable.go_forward_30),
                        range = 5..60
                    ),
                )
            ),
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_player_layout),
                preferences = persistentListOf(
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.limitPlayerTitle,
                        title = stringResource(R.string.limit_title),
                        icon = painterResource(R.drawable.match_word_24px),
                        entries = integerArrayResource(R.array.limit_title_pref_values).zip(
                            stringArrayResource(R.array.limit_title_pref_names)
                        ).toMap()
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.hidePlayerControlNames,
                        title = stringResource(R.string.hide_player_control_names),
                        icon = painterResource(R.drawable.visibility_off_24px),
                        enabled = isLayout(PHONE or EMULATOR),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.showName,
                        title = stringResource(R.string.source_name),
                        icon = painterResource(R.drawable.label_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.showMediaInfo,
                        title = stringResource(R.string.video_info),
                        icon = painterResource(R.drawable.movie_info_24px),
                    ),
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.showResolution,
                        title = stringResource(R.string.resolution),
                        icon = painterResource(R.drawable.high_res_24px),
                    ),
                )
            ),
            Preference.PreferenceGroup(
                title = stringResource(R.string.pref_category_cache),
                preferences = persistentListOf(
                    Preference.PreferenceItem.SwitchPreference(
                        pref = settings.player.tunneledPlayback,
                        title = stringResource(R.string.tunneled_playback),
                        summary = stringResource(R.string.tunneled_playback_desc),
                        icon = painterResource(R.drawable.subway),
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.bufferDiskMB,
                        title = stringResource(R.string.video_buffer_disk_settings),
                        summary = "%s\n" + stringResource(R.string.video_disk_description),
                        icon = painterResource(R.drawable.hard_drive_24px),
                        entries = integerArrayResource(R.array.video_buffer_size_values).zip(
                            stringArrayResource(R.array.video_buffer_size_names)
                        ).toMap()
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.bufferRamMB,
                        title = stringResource(R.string.video_buffer_size_settings),
                        summary = "%s\n" + stringResource(R.string.video_ram_description),
                        icon = painterResource(R.drawable.memory_alt_24px),
                        entries = integerArrayResource(R.array.video_buffer_size_values).zip(
                            stringArrayResource(R.array.video_buffer_size_names)
                        ).toMap()
                    ),
                    Preference.PreferenceItem.ListPreference(
                        pref = settings.player.bufferTimeSec,
                        title = stringResource(R.string.video_buffer_length_settings),
                        summary = "%s\n" + stringResource(R.string.video_ram_description),
                        icon = painterResource(R.drawable.history_toggle_off_24px),
                        entries = integerArrayResource(R.array.video_buffer_length_values).zip(
                            stringArrayResource(R.array.video_buffer_length_names)
                        ).toMap()
                    ),
                    Preference.PreferenceItem.TextPreference(
                        title = stringResource(R.string.video_buffer_clear_settings),
                        summary = Formatter.formatShortFileSize(LocalContext.current, bytes),
                        icon = painterResource(R.drawable.ic_baseline_delete_outline_24),
                        onClick = {
                            ioSafe {
                                // Removes the whole cache directory tree inside ioSafe, apart from
                                // the UI. The Boolean result is ignored; when a deletion fails,
                                // deleteRecursively still tries the remaining entries, so a
                                // partial clear is possible.
                                cacheDir.deleteRecursively()
                                // Incremented in the same coroutine only after the deletion
                                // returns, so the size effect re-measures what is left, which is 0
                                // bytes after a full clear, and the summary updates through the
                                // relaunched effect.
                                cacheCleared++
                            }
                        }
                    ),
                )
            ),
        )
    }
}
