/*
 * The app's stored settings for the settings screens, in groups (general, provider, player). Each
 * field is one Pref: its key in the default shared preferences, its default, get(), set() and its
 * changes as a flow. Fields the older preference screens write too use those screens' keys.
 */
package com.elvarex.cloudstream4

import android.content.Context
import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.preference.PreferenceManager
import com.elvarex.cloudstream3.R
import com.elvarex.cloudstream3.utils.videoskip.SkipType
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Stored by constant name through enum() below, so renaming a constant makes a saved choice read
 * back as the default.
 */
enum class SoftwareDecoding { Automatic, Hardware, SoftwareThenHardware, HardwareThenSoftware }

/** One stored setting. */
class Pref<T>(
    private val prefs: SharedPreferences,
    val key: String,
    val default: T,
    private val read: SharedPreferences.(String, T) -> T,
    private val write: SharedPreferences.Editor.(String, T) -> Unit,
) {
    /**
     * Reads the stored value on every call; a key that was never written yields default.
     */
    fun get(): T = prefs.read(key, default)

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, and
     * registered change listeners, including those of changes(), hear of it.
     */
    fun set(value: T) = prefs.edit().apply { write(key, value) }.apply()

    /** The current value, then each new one. */
    fun changes(): Flow<T> = callbackFlow {
        // The listener hears every key of the shared preferences, so it forwards only changes of
        // this key; trySend does not suspend inside the callback, and a value the flow's buffer
        // cannot take is dropped.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed -> if (changed == key) trySend(get()) }
        // Registering before the first send means a write that lands between reading and
        // registering still reaches the collector.
        prefs.registerOnSharedPreferenceChangeListener(listener)
        send(get())
        // Keeps the flow open until the collector cancels, then removes the listener so nothing
        // stays registered on the preferences.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}

/**
 * Every Pref is built once, when its group is constructed; context is used for keys that come from
 * string resources.
 */
class AppSettings(private val context: Context) {
    private val prefs = PreferenceManager.getDefaultSharedPreferences(context)

    /**
     * The factories below pair a typed reader and writer with a key so each group field is one
     * line.
     */
    private fun bool(key: String, default: Boolean) = Pref(prefs, key, default, { k, d -> getBoolean(k, d) }, { k, v -> putBoolean(k, v) })
    private fun int(key: String, default: Int) = Pref(prefs, key, default, { k, d -> getInt(k, d) }, { k, v -> putInt(k, v) })
    /**
     * getString is nullable in its signature; ?: d keeps the result a non-null String.
     */
    private fun string(key: String, default: String) = Pref(prefs, key, default, { k, d -> getString(k, d) ?: d }, { k, v -> putString(k, v) })
    private fun stringSet(key: String, default: Set<String>) =
        Pref(prefs, key, default, { k, d -> getStringSet(k, d) ?: d }, { k, v -> putStringSet(k, v) })
    /**
     * Reified so enumValues<E>() can be listed; a missing key or a name matching no constant gives
     * default, e.g. stored "Hardware" gives SoftwareDecoding.Hardware and any other unknown text
     * gives the default.
     */
    private inline fun <reified E : Enum<E>> enum(key: String, default: E) =
        Pref(prefs, key, default, { k, d -> enumValues<E>().firstOrNull { it.name == getString(k, null) } ?: d }, { k, v -> putString(k, v.name) })
    /**
     * Unknown names are dropped rather than failing: a stored {"Opening", "Other"} reads as
     * {Opening}, and a set with no known names reads as empty, not as default; only a missing key
     * gives default.
     */
    private inline fun <reified E : Enum<E>> enumSet(key: String, default: Set<E>) = Pref(prefs, key, default,
        { k, d -> getStringSet(k, null)?.mapNotNull { n -> enumValues<E>().firstOrNull { it.name == n } }?.toSet() ?: d },
        { k, v -> putStringSet(k, v.map { it.name }.toSet()) })

    /**
     * Inner so the fields can use the outer factories, prefs and context.
     */
    inner class General {
        val locale = string("app_locale", "en")
        val downloadPath = string("download_path_key", "")
        val downloadPathVisual = string("download_path_visual_key", "")
        val bananas = int("benene_count", 0)
        val batteryOptimization = bool("battery_optimisation", true)
        val parallelDownloads = int("download_parallel_key", 3)
        val concurrentConnections = int("download_concurrent_key", 3)
        // The key comes from a string resource, so it stays the same as the one the
        // resource-defined preference screens use.
        val dns = int(context.getString(R.string.dns_key), 0)
        val jsdelivrProxy = bool("jsdelivr_proxy_key", false)
    }

    inner class Provider {
        /**
         * Resource keys again, shared with the older provider screens; a missing key reads as the
         * single entry "universal".
         */
        val extensionLanguages = stringSet(context.getString(R.string.provider_lang_key), setOf("universal"))
        val preferredMedia = stringSet(context.getString(R.string.prefer_media_type_key), setOf())
        val enableNsfwOnProviders = bool("enable_nsfw_on_providers_key", false)
    }

    inner class Player {
        val defaultPlayer = string("player_default_key", "")
        val pipEnabled = bool("pip_enabled", true)
        val resizeEnabled = bool("player_resize_enabled_key", true)
        val speedEnabled = bool("playback_speed_enabled_key", false)
        val compressorEnabled = bool("audio_compressor_enabled_key", false)
        val tiktokEnabled = bool("hold_to_speed_up_key", false)
        val autoPlayEnabled = bool("autoplay_next_key", true)
        val startPaused = bool("start_paused_key", false)
        val skipOpEnabled = bool("enable_skip_op_from_database", true)
        val autoSkipEnabled = bool("auto_skip_enabled_key", false)
        val autoSkipCountdown = int("auto_skip_countdown_key", 5)
        /**
         * With nothing stored, openings and endings are the types skipped automatically.
         */
        val autoSkipTypes = enumSet("auto_skip_types_key", setOf(SkipType.Opening, SkipType.Ending))
        val autoRotateEnabled = bool("auto_rotate_video_key", true)
        val rotateButtonEnabled = bool("rotate_video_key", false)
        val previewBarEnabled = bool("preview_seekbar_key", true)
        val videoSoftwareDecoding = enum("software_decoding_key", SoftwareDecoding.Automatic)
        val audioSoftwareDecoding = enum("software_decoding_audio_key", SoftwareDecoding.Automatic)
        val extraBrightnessEnabled = bool("extra_brightness_key", false)
        val episodeSync = bool("episode_sync_enabled_key", true)
        val swipeHorizontalEnabled = bool("swipe_enabled_key", true)
        val swipeVerticalEnabled = bool("swipe_vertical_enabled_key", true)
        val doubleTapToSeekEnabled = bool("double_tap_enabled_key", false)
        val doubleTapToPauseEnabled = bool("double_tap_pause_enabled_key", false)
        val doubleTapTime = int("dobule_tap_time_key", 10)
        val tvSeekOnTime = int("android_tv_interface_on_seek_key", 30)
        val tvSeekOffTime = int("android_tv_interface_off_seek_key", 10)
        val limitPlayerTitle = int("prefer_limit_title_key", 0)
        val hidePlayerControlNames = bool("hide_player_control_names_key", false)
        val showName = bool("show_name_key", true)
        val showMediaInfo = bool("show_media_info_key", false)
        val showResolution = bool("show_resolution_key", true)
        val tunneledPlayback = bool("tunneled_playback_key", false)
        val bufferDiskMB = int("video_buffer_disk_key", 0)
        val bufferRamMB = int("video_buffer_size_key", 0)
        val bufferTimeSec = int("video_buffer_length_key", 0)
    }

    /**
     * prefs is declared above, so it is already set when these groups build their Prefs; declaring
     * the groups first would hand them an uninitialised prefs.
     */
    val general = General()
    val provider = Provider()
    val player = Player()
}

@Composable
fun rememberAppSettings(): AppSettings {
    val context = LocalContext.current
    // Keyed on the context and built on the application context, so the instance holds no Activity
    // and is rebuilt only when LocalContext changes.
    return remember(context) { AppSettings(context.applicationContext) }
}
