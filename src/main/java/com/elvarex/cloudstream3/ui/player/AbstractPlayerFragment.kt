/*
 * Base fragment for player screens that hands most work to a PlayerView host created once the view
 * binding exists. Until that host exists, the player accessor falls back to a locally held player,
 * the state accessors return defaults or drop writes, and the lifecycle hooks do nothing beyond
 * super. Once the host exists, they all forward to it. Most PlayerView.Callbacks methods throw
 * NotImplementedError unless a subclass overrides them.
 */
package com.elvarex.cloudstream3.ui.player

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.media3.session.MediaSession
import androidx.media3.ui.SubtitleView
import androidx.viewbinding.ViewBinding

import com.elvarex.cloudstream3.ui.BaseFragment

abstract class AbstractPlayerFragment<T : ViewBinding>(
    bindingCreator: BaseFragment.BindingCreator<T>
) : BaseFragment<T>(bindingCreator), PlayerView.Callbacks {
    protected var playerHostView: PlayerView? = null

    // Used while no host view exists and handed to the host when it is created
    private var _player: IPlayer = CS3IPlayer()

    /**
     * The getter prefers the host's player. The setter also stores the value in _player, so a host
     * created later in onBindingCreated still receives it.
     */
    var player: IPlayer
        get() = playerHostView?.player ?: _player
        set(value) {
            _player = value
            playerHostView?.player = value
        }

    // --- View Accessors ---
    // These point to the views created internally by the PlayerView class
    val subView: SubtitleView? get() = playerHostView?.subView
    val playerPausePlay: ImageView? get() = playerHostView?.playerPausePlay
    val playerView: androidx.media3.ui.PlayerView? get() = playerHostView?.exoPlayerView

    // --- State & Logic Accessors ---
    var currentPlayerStatus: CSPlayerLoading
        get() = playerHostView?.currentPlayerStatus ?: CSPlayerLoading.IsBuffering
        set(value) {
            // Without a host, writes are dropped and the getter reports IsBuffering.
            playerHostView?.currentPlayerStatus = value
        }

    /**
     * Without a host, this reads null and ignores assignments.
     */
    protected var mMediaSession: MediaSession?
        get() = playerHostView?.mMediaSession
        set(value) {
            playerHostView?.mMediaSession = value
        }

    /**
     * This and the other callbacks that throw will fail at runtime if the host calls them on a
     * subclass that does not override them.
     */
    override fun nextEpisode() {
        throw NotImplementedError()
    }

    override fun prevEpisode() {
        throw NotImplementedError()
    }

    override fun playerPositionChanged(position: Long, duration: Long) {
        throw NotImplementedError()
    }

    override fun playerDimensionsLoaded(width: Int, height: Int) {
        throw NotImplementedError()
    }

    override fun subtitlesChanged() {
        throw NotImplementedError()
    }

    override fun embeddedSubtitlesFetched(subtitles: List<SubtitleData>) {
        throw NotImplementedError()
    }

    override fun onTracksInfoChanged() {
        throw NotImplementedError()
    }

    /**
     * This is the only callback with a default body, and it is a no-op when there is no host.
     */
    override fun playerError(exception: Throwable) {
        playerHostView?.playerError(exception)
    }

    override fun exitedPipMode() {
        throw NotImplementedError()
    }

    override fun hasNextMirror(): Boolean {
        throw NotImplementedError()
    }

    override fun nextMirror() {
        throw NotImplementedError()
    }

    /**
     * If context is null, no host is created and every accessor keeps its fallback. The stored
     * player and the callbacks are set before bindViews and initialize run.
     */
    override fun onBindingCreated(binding: T, savedInstanceState: Bundle?) {
        context?.let { ctx ->
            // Initialize the Player Host
            val host = PlayerView(ctx)
            playerHostView = host

            // Apply the stored player to the new host
            host.player = _player
            host.setCallbacks(this)

            host.bindViews(binding.root)

            // Trigger the Initialization Chain
            host.initialize()
        }
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Runs after super. activity may be null here.
        playerHostView?.onPictureInPictureModeChanged(
            isInPictureInPictureMode,
            activity
        )
    }

    /**
     * No-op by default.
     */
    override fun fixLayout(view: View) {
    }

    override fun onDestroy() {
        // The host is released before super.onDestroy runs.
        playerHostView?.release()
        super.onDestroy()
    }

    override fun onPause() {
        // The key listener is dropped on every pause.
        playerHostView?.releaseKeyEventListener()
        super.onPause()
    }

    override fun onStop() {
        playerHostView?.onStop()
        super.onStop()
    }

    override fun onResume() {
        // Forwarded only when context is non-null.
        context?.let { playerHostView?.onResume(it) }
        super.onResume()
    }

    fun nextResize() {
        playerHostView?.nextResize()
    }

    /**
     * Open, so subclasses can change the handling. By default it forwards to the host and does
     * nothing without one.
     */
    open fun resize(resize: PlayerResize, showToast: Boolean) {
        playerHostView?.resize(resize, showToast)
    }

}
