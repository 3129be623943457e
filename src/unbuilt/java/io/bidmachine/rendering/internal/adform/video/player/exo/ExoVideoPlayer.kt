/*
 * Wraps a media3 ExoPlayerImpl in the BaseVideoPlayer contract. One player is built per instance
 * and shown through a PlayerView with no controls. Its Player.Listener callbacks are forwarded to
 * the base class's resume, pause, progress, completion, volume and error hooks. setDataSource
 * replaces the whole playlist with one item for the given URI. After that, onPrepared,
 * resumePlayback, pausePlayback, seekTo and stopPlayback act on the player directly. destroy is
 * the final call: it drops the listener, abandons audio focus, stops progress updates and tears
 * the player down step by step.
 */
package io.bidmachine.rendering.internal.adform.video.player.exo

import android.content.Context
import android.net.Uri
import android.view.View
import gu.c0_2
import gu.g1_2
import io.bidmachine.ads.networks.adaptiverendering.l
import io.bidmachine.media3.common.PlaybackException
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.d
import io.bidmachine.media3.common.r_2
import io.bidmachine.media3.common.s
import io.bidmachine.media3.common.t
import io.bidmachine.media3.common.text.b_2
import io.bidmachine.media3.common.util.a_2
import io.bidmachine.media3.common.util.h0_2
import io.bidmachine.media3.common.util.p
import io.bidmachine.media3.exoplayer.ExoPlayer
import io.bidmachine.media3.exoplayer.ExoPlayerImpl
import io.bidmachine.media3.exoplayer.d0_2
import io.bidmachine.media3.exoplayer.i1
import io.bidmachine.media3.exoplayer.n1_2
import io.bidmachine.media3.exoplayer.p0
import io.bidmachine.media3.exoplayer.q0
import io.bidmachine.media3.exoplayer.source.y_2
import io.bidmachine.media3.ui.PlayerView
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer
import io.bidmachine.rendering.utils.taskmanager.MainThreadHandlerHolder
import io.bidmachine.util.Cancellable
import io.bidmachine.util.ErrorConverter
import java.util.Collections

internal class ExoVideoPlayer(context: Context) : BaseVideoPlayer(context) {
    private val player = ExoPlayerImpl(
        ExoPlayer.Builder(context).apply {
            a_2.e(!v)
            k = d(3)
            a_2.e(!v)
            v = true
        }
    ).apply {
        // The PlayerListener is registered once, at construction, so callbacks can arrive before
        // setDataSource is called. destroy later calls m.d() on the same object.
        m.a(PlayerListener())
    }
    private val playerView = PlayerView(context).apply {
        player = this@ExoVideoPlayer.player
        // With the controller off, PlayerView draws no playback controls, so playback is driven
        // only through this class's methods.
        useController = false
    }

    override fun destroy() {
        // The listener is cleared first, so any error raised during teardown finds listener null
        // in PlayerListener.e and is not reported.
        listener = null

        // Give up audio focus if it is still held
        val focusHandler = audioFocusHandler
        // compareAndSet(true, false) abandons focus only if it is still held, and only once, even
        // if destroy runs twice. Failures from the AudioManager are swallowed so teardown
        // continues.
        focusHandler.isEnabled.set(false)
        val audioManager = focusHandler.audioManager
        if (audioManager != null && focusHandler.hasFocus.compareAndSet(true, false)) {
            try {
                audioManager.abandonAudioFocusRequest(focusHandler.focusRequest.value)
            } catch (e: Throwable) {
            }
        }

        // Stop the progress updates
        val runnable = progressRunnable
        // The runnable is marked not running and cancelled if it is Cancellable. It is also
        // removed from the main handler, so an already posted update does not run after destroy.
        runnable.isRunning.set(false)
        try {
            val task: Runnable = runnable
            if (task is Cancellable) {
                task.cancel(true)
            }
        } catch (e: Throwable) {
        }
        MainThreadHandlerHolder.handler.removeCallbacks(runnable)

        // Release the player
        val exoPlayer = player
        val message = StringBuilder("Release ")
            .append(Integer.toHexString(System.identityHashCode(exoPlayer)))
            .append(" [AndroidXMedia3/1.7.1] [")
            .append(h0_2.b)
            .append("] [")
        // The registered module set is read while holding the lock on s's class before it is
        // appended to the message.
        val registeredModules = synchronized(s::class.java) { s.b }
        p.e("ExoPlayerImpl", message.append(registeredModules).append("]").toString())
        exoPlayer.I()
        exoPlayer.B.a()
        exoPlayer.C.a(false)
        exoPlayer.D.a(false)
        val internalPlayer = exoPlayer.l
        // Holding internalPlayer's lock, message 7 is sent and w0 is called only when F is false
        // and the k thread is alive; the result is F afterwards. If that thread is already dead or
        // F is set, the result is true.
        val released = synchronized(internalPlayer) {
            if (!internalPlayer.F && internalPlayer.k.thread.isAlive) {
                internalPlayer.i.sendEmptyMessage(7)
                internalPlayer.w0(p0(internalPlayer), internalPlayer.w)
                internalPlayer.F
            } else {
                true
            }
        }
        if (!released) {
            // Only a false result leads to the m.e(10, ...) call.
            exoPlayer.m.e(10, l())
        }
        exoPlayer.m.d()
        exoPlayer.j_3.d()
        exoPlayer.u.c(exoPlayer.s_2)
        // Each assignment to h0 reads the value written by the previous one, so this order must be
        // kept.
        val currentInfo = exoPlayer.h0
        if (currentInfo.p) {
            exoPlayer.h0 = currentInfo.a()
        }
        val idleInfo = ExoPlayerImpl.v(exoPlayer.h0, 1)
        exoPlayer.h0 = idleInfo
        val resetInfo = idleInfo.c(idleInfo.b)
        exoPlayer.h0 = resetInfo
        resetInfo.q = resetInfo.s
        exoPlayer.h0.r = 0L
        exoPlayer.s_2.release()
        exoPlayer.z()
        val surface = exoPlayer.R
        if (surface != null) {
            surface.release()
            // The field is nulled after release, so this surface is not released a second time.
            exoPlayer.R = null
        }
        exoPlayer.b0 = b_2.b

        // Detaching the player leaves the view holding no reference to the torn-down player.
        playerView.player = null
    }

    override fun getView(): View = playerView

    override fun isPlaying(): Boolean = player.isPlaying

    override fun getPosition(): Long = player.currentPosition

    override fun getDuration(): Long = player.t()

    override fun setVolume(volume: Float) {
        val exoPlayer = player
        exoPlayer.I()
        // h0_2.g receives the requested volume with the bounds 0.0 and 1.0.
        val clampedVolume = h0_2.g(volume, 0.0f, 1.0f)
        // An unchanged value returns early, so no message 32 goes to the internal player and no
        // m.e(22, ...) notification fires.
        if (exoPlayer.Z == clampedVolume) {
            return
        }
        exoPlayer.Z = clampedVolume
        exoPlayer.l.i.obtainMessage(32, clampedVolume).b()
        exoPlayer.m.e(22, d0_2(clampedVolume))
    }

    override fun getVolume(): Float {
        val exoPlayer = player
        exoPlayer.I()
        return exoPlayer.Z
    }

    override fun setDataSource(videoUri: Uri) {
        // A single media item is built with an empty id and the given URI; the other builder
        // arguments are fixed.
        val mediaItem = r_2(
            "",
            r_2.b_2(r_2.a_2.a_3()),
            r_2.e_2(videoUri, null, null, Collections.emptyList(), g1_2.f, -9223372036854775807L),
            r_2.d(r_2.d.a_2()),
            t.B,
            r_2.f.a
        )

        val exoPlayer = player
        val mediaItems = c0_2.w(mediaItem)
        exoPlayer.I()
        val mediaSources = ArrayList<y_2>()
        // Each media item is converted to a source through exoPlayer.r.c before the playlist is
        // touched.
        for (i in 0 until mediaItems.e) {
            mediaSources.add(exoPlayer.r.c(mediaItems.get(i)))
        }
        exoPlayer.I()
        exoPlayer.s(exoPlayer.h0)
        exoPlayer.currentPosition
        exoPlayer.I++

        // Drop the current playlist
        val holders = exoPlayer.p_2
        if (!holders.isEmpty()) {
            val size = holders.size
            // Holders are removed from the last index down to 0, so no element shifts into an
            // index still to be removed.
            for (i in size - 1 downTo 0) {
                holders.removeAt(i)
            }
            exoPlayer.M = exoPlayer.M.cloneAndRemove(size)
        }

        // Add the new sources
        val newHolders = ArrayList<i1.c_2>()
        for (i in mediaSources.indices) {
            val holder = i1.c_2(mediaSources[i], exoPlayer.q)
            newHolders.add(holder)
            // The list was emptied above, so inserting at i appends in source order. For one
            // source, holders ends up with a single entry at index 0.
            holders.add(i, ExoPlayerImpl.c_2(holder.b, holder.a))
        }
        // The shuffle order M is grown by the number of new holders, here one.
        exoPlayer.M = exoPlayer.M.a(newHolders.size)

        val timeline = n1_2(holders, exoPlayer.M)
        val isTimelineEmpty = timeline.p()
        val windowCount = timeline.e
        if (!isTimelineEmpty && -1 >= windowCount) {
            throw io.bidmachine.media3.common.p()
        }
        val firstWindowIndex = timeline.a(exoPlayer.H)
        val playbackInfo = exoPlayer.w(
            exoPlayer.h0,
            timeline,
            exoPlayer.x(timeline, firstWindowIndex, -9223372036854775807L)
        )
        var playbackState = playbackInfo.e
        // The state is kept when firstWindowIndex is -1 or the state is already 1. Otherwise it
        // becomes 2 when the timeline is non-empty and the index is below windowCount, and 4 if
        // not.
        if (firstWindowIndex != -1 && playbackState != 1) {
            playbackState = if (!timeline.p() && firstWindowIndex < windowCount) 2 else 4
        }
        val newPlaybackInfo = ExoPlayerImpl.v(playbackInfo, playbackState)
        val internalPlayer = exoPlayer.l
        val startPositionUs = h0_2.L(-9223372036854775807L)
        val shuffleOrder = exoPlayer.M
        // Message 17 hands the new holders, the shuffle order, the first window index and the
        // start position to the internal player before G publishes newPlaybackInfo.
        internalPlayer.i.obtainMessage(
            17,
            q0.b_2(newHolders, shuffleOrder, firstWindowIndex, startPositionUs)
        ).b()
        exoPlayer.G(
            newPlaybackInfo,
            0,
            exoPlayer.h0.b.a != newPlaybackInfo.b.a && !exoPlayer.h0.a.p(),
            4,
            exoPlayer.r(newPlaybackInfo),
            -1,
            false
        )
    }

    override fun onPrepared() {
        player.prepare()
    }

    override fun pausePlayback() {
        player.pause()
    }

    override fun resumePlayback() {
        player.play()
    }

    override fun stopPlayback() {
        val exoPlayer = player
        exoPlayer.I()
        exoPlayer.D(null)
        exoPlayer.b0 = b_2(g1_2.f)
    }

    override fun seekTo(position: Long) {
        // The seek stays on the current media item; position is passed through unchanged.
        player.l(player.currentMediaItemIndex, false, position)
    }

    private inner class PlayerListener : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // Play and pause transitions are both routed to the base class, so its own state
            // follows the player's.
            if (isPlaying) resume() else pause()
        }

        override fun e(playbackException: PlaybackException) {
            val error = ErrorConverter.convert(playbackException)
            // Once the player is prepared, errors go through handlePlaybackError. Before that,
            // they reach the listener directly unless playback has been stopped.
            if (isPrepared) {
                handlePlaybackError(error)
                return
            }
            if (!isStopped.get()) {
                listener?.onError(error)
            }
        }

        override fun k(
            reason: Int,
            oldPosition: Player.d,
            newPosition: Player.d
        ) {
            // Only the new position's f value is reported; the reason and the old position are
            // ignored.
            reportProgress(newPosition.f)
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            // Only the ready and ended states are handled; every other state is ignored.
            when (playbackState) {
                Player.STATE_READY -> onViewAttached()
                Player.STATE_ENDED -> onCompleted()
            }
        }

        override fun onVolumeChanged(volume: Float) {
            notifyVolumeChanged(volume)
        }
    }
}
