/*
 * Drives a video ad player's lifecycle on top of abstract playback primitives that subclasses
 * implement, turning playback state into audio focus changes, measurer calls and ad events on the
 * listener's controller. Start, restart and resume go through startOrResume, and onViewAttached
 * completes a pending start by resuming at lastPosition. While enabled, a ProgressTracker reposts
 * itself on the main-thread handler every 16 ms, fires start and quartile events as position
 * crosses each 25% checkpoint, and reports position changes. The released flag is shared by every
 * path: once set, callbacks stop and polling does not repost until restart clears it.
 */
package io.bidmachine.rendering.internal.adform.video.player

import android.content.Context
import android.net.Uri
import io.bidmachine.rendering.internal.FailureListener
import io.bidmachine.rendering.internal.adform.video.VideoAdController
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.utils.MainThreadRunner
import io.bidmachine.rendering.utils.taskmanager.MainThreadHandlerHolder
import io.bidmachine.util.AdError2
import io.bidmachine.util.AudioFocusHelper
import io.bidmachine.util.Cancellable
import io.bidmachine.util.convert
import java.io.IOException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

@Suppress("ComplexMethod")
internal abstract class BaseVideoPlayer(context: Context) : PlayerView {

    var listener: VideoAdController.VideoAdControllerHost? = null

    /**
     * Volatile so a write on one thread is seen by the next read on another; once true, a failure
     * in startOrResume goes through handleError and releases the player instead of only being
     * reported.
     */
    @Volatile
    @JvmField var prepared = false

    var mediaUri: Uri? = null
    /**
     * Position to resume from when a pending start completes in onViewAttached; restart sets it to
     * 0.
     */
    @JvmField var lastPosition: Long = 0
    private val progressTracker = ProgressTracker()
    private val audioFocus = AudioFocusHelper(context)

    // State flags
    private val attached = AtomicBoolean(false)
    /**
     * Holds the last announced mute state so mute and unmute notifications fire only on a change.
     */
    private val muted = AtomicBoolean(false)
    /**
     * Set by restart and consumed at most once per set by onViewAttached, which then resumes at
     * lastPosition.
     */
    @JvmField val startPending = AtomicBoolean(false)
    @JvmField val released = AtomicBoolean(false)
    /**
     * Starts at -1 so the first real position, including 0, counts as a change and is reported.
     */
    private val lastReportedProgress = AtomicLong(-1)

    /**
     * Stays -1 until getDuration succeeds in onViewAttached; quartile events are skipped while it
     * is not positive.
     */
    @JvmField
    var duration: Long = -1

    abstract fun getPosition(): Long

    /**
     * Marks focus as wanted so a later resume asks for it again, then plays at full volume; a
     * failing volume call is ignored.
     */
    final override fun onFocusGain(focusChange: Int?) {
        audioFocus.focusRequested.set(true)
        audioFocus.requestAudioFocus()
        runCatching { applyVolume(1.0f) }
    }

    /**
     * Abandons focus only if it was held, so each grant is given up at most once, then mutes with
     * volume 0 rather than pausing.
     */
    final override fun onFocusLoss(focusChange: Int?) {
        audioFocus.focusRequested.set(false)
        val audioManager = audioFocus.audioManager
        if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
            runCatching { audioManager.abandonAudioFocusRequest(audioFocus.focusRequest) }
        }
        runCatching { applyVolume(0.0f) }
    }

    protected abstract fun setVolume(volume: Float)

    protected open fun applyVolume(volume: Float) {
        setVolume(volume)
    }

    protected abstract fun seekTo(position: Long)

    protected abstract fun getDuration(): Long

    protected abstract fun getVolume(): Float

    @Throws(IOException::class)
    protected abstract fun setDataSource(uri: Uri)

    /**
     * With shouldResume it seeks to position when given (seek failures are ignored) and resumes;
     * otherwise it stops, loads mediaUri if set and calls onPrepared. Other exceptions are
     * converted to AdError2: once prepared they go to handleError, which releases the player;
     * before that they are only reported, and dropped if already released.
     */
    fun startOrResume(shouldResume: Boolean, position: Long?) {
        try {
            if (position != null) {
                lastPosition = position
            }
            if (shouldResume) {
                if (position != null) {
                    runCatching { seekTo(position) }
                }
                onPlaybackResume()
            } else {
                stopPlayback()
                mediaUri?.let { setDataSource(it) }
                onPrepared()
            }
        } catch (e: Exception) {
            val error = e.convert()
            when {
                prepared -> handleError(error)
                !released.get() -> listener?.controller?.reportError(error)
            }
        }
    }

    protected open fun onPlaybackStart() {
        startPlayback()
    }

    protected open fun onPlaybackResume() {
        resumePlayback()
    }

    protected abstract fun isPlaying(): Boolean

    protected abstract fun startPlayback()

    protected abstract fun resumePlayback()

    protected abstract fun onPrepared()

    abstract fun stopPlayback()

    /**
     * Example: with muted false, volume 0.5 tries CAS(true, false), which fails, so nothing is
     * sent; volume 0 then succeeds with CAS(false, true) and sends notifyMute. The measurer still
     * sees every volume change.
     */
    protected fun onVolumeChanged(volume: Float) {
        val isMuted = volume == 0.0f
        if (muted.compareAndSet(!isMuted, isMuted) && !released.get()) {
            listener?.controller?.apply {
                if (isMuted) {
                    eventDispatcher.notifyMute(hostView?.id)
                } else {
                    eventDispatcher.notifyUnMute(hostView?.id)
                }
            }
        }

        if (!released.get()) {
            listener?.controller?.measurer?.onVolumeChanged(volume)
        }
    }

    /**
     * Does nothing after release; otherwise notifies the measurer and the video listener before
     * releasing, so those calls happen while the player is still live.
     */
    fun handleError(adError: AdError2) {
        if (released.get()) {
            return
        }

        listener?.controller?.apply {
            measurer?.onError(adError)
            videoListener.onError(this, adError)
        }

        release()
    }

    /**
     * Clears released and resets the quartile index so start and quartile events fire again. If
     * polling is on, the queued tick is removed before running one now, keeping a single loop.
     * startPending makes onViewAttached resume at position 0.
     */
    final override fun restart() {
        try {
            released.set(false)
            progressTracker.quartileIndex.set(0)
            if (progressTracker.enabled.get()) {
                MainThreadHandlerHolder.handler.removeCallbacks(progressTracker)
                MainThreadRunner.runOnMainThread(progressTracker)
            }
            startPending.set(true)
            startOrResume(shouldResume = false, position = 0)
        } catch (e: Exception) {
            handleError(e.convert())
        }
    }

    /**
     * Ignored until prepared and after release.
     */
    final override fun skip() {
        if (!prepared || released.get()) {
            return
        }

        runCatching {
            startPending.set(false)
            onPlaybackStart()
            lastPosition = getPosition()
        }

        // Seeking to duration moves playback to its end; a failing seek does not stop the skip
        // events below.
        runCatching { seekTo(duration) }

        if (!released.get()) {
            listener?.controller?.apply {
                measurer?.onSkip()
                eventDispatcher.dispatchEvent(EventType.OnSkip)
            }
        }
    }

    /**
     * Gives up held audio focus but leaves focusRequested set, so resume asks for focus again.
     */
    fun pause() {
        val audioManager = audioFocus.audioManager
        if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
            runCatching { audioManager.abandonAudioFocusRequest(audioFocus.focusRequest) }
        }

        if (!released.get()) {
            listener?.controller?.apply {
                measurer?.onPause()
                eventDispatcher.dispatchEvent(EventType.OnPause)
            }
        }

        // Stop progress polling
        progressTracker.enabled.set(false)
        runCatching { (progressTracker as Any as? Cancellable)?.setCancelled(true) }
        // With enabled false a tick already running returns at once, and removing the queued tick
        // ends the 16 ms loop.
        MainThreadHandlerHolder.handler.removeCallbacks(progressTracker)
    }

    fun resume() {
        // Focus is asked for again only if it was wanted, so a pause after onFocusLoss does not
        // regain audio on resume.
        if (audioFocus.focusRequested.get()) {
            audioFocus.requestAudioFocus()
        }

        if (!released.get()) {
            listener?.controller?.apply {
                onPlayerResumed()
                measurer?.onResume()
                eventDispatcher.dispatchEvent(EventType.OnResume)
            }
        }

        if (released.get()) {
            return
        }
        // Restart progress polling
        progressTracker.enabled.set(false)
        runCatching { (progressTracker as Any as? Cancellable)?.setCancelled(true) }
        MainThreadHandlerHolder.handler.removeCallbacks(progressTracker)
        // Old ticks are removed before enabling so only one polling chain exists; running it now
        // gives an immediate first tick.
        progressTracker.enabled.set(true)
        MainThreadRunner.runOnMainThread(progressTracker)
    }

    /**
     * The compareAndSet makes release run once until restart; the removed callback and the
     * released check in the tracker stop further polling.
     */
    fun release() {
        if (released.compareAndSet(false, true)) {
            audioFocus.focusRequested.set(false)
            val audioManager = audioFocus.audioManager
            if (audioManager != null && audioFocus.hasFocus.compareAndSet(true, false)) {
                runCatching { audioManager.abandonAudioFocusRequest(audioFocus.focusRequest) }
            }
            listener?.controller?.let { controller ->
                controller.measurer?.onRelease()
                controller.eventDispatcher.notifyComplete()
            }
            MainThreadHandlerHolder.handler.removeCallbacks(progressTracker)
        }
    }

    /**
     * Polls playback progress on the main thread and fires quartile events.
     */
    private inner class ProgressTracker : FailureListener {
        /**
         * Gates each tick; pause clears it and resume sets it.
         */
        val enabled = AtomicBoolean(false)
        /**
         * Index of the next event: 0 start, 1 to 3 quartiles, 4 release.
         */
        val quartileIndex = AtomicInteger(0)

        override fun runSafely() {
            if (!enabled.get()) return

            // Quartile logic
            val isPlaying = try {
                isPlaying()
            } catch (e: Exception) {
                false
            }
            val position = if (isPlaying) {
                try {
                    getPosition()
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
            val durationValue = duration

            // Example: duration 20000 ms, index 1, position 5000 gives 25%, above the 24
            // checkpoint, so the first quartile fires and the index becomes 2.
            if (position != null && durationValue > 0L) {
                val currentQuartile = quartileIndex.get()
                val progressPercentage = (position * 100F / durationValue)
                // Checkpoints are -1, 24, 49, 74 and 99 percent, so start fires at any position
                // and release just before the end.
                val quartileCheckpoint = currentQuartile * 25F - 1
                if (progressPercentage > quartileCheckpoint) {
                    when (currentQuartile) {
                        0 -> if (!released.get()) listener?.controller?.apply {
                            measurer?.onStart(
                                durationValue.toFloat(),
                                try {
                                    this@BaseVideoPlayer.getVolume()
                                } catch (e: Exception) {
                                    0.0F
                                }
                            )
                            eventDispatcher.dispatchEvent(EventType.OnStart)
                        }
                        1 -> if (!released.get()) listener?.controller?.apply {
                            measurer?.onFirstQuartile()
                            eventDispatcher.dispatchEvent(EventType.OnFirstQuartile)
                        }
                        2 -> if (!released.get()) listener?.controller?.apply {
                            measurer?.onMidpoint()
                            eventDispatcher.dispatchEvent(EventType.OnMidpoint)
                        }
                        3 -> if (!released.get()) listener?.controller?.apply {
                            measurer?.onThirdQuartile()
                            eventDispatcher.dispatchEvent(EventType.OnThirdQuartile)
                        }
                        // Releasing here makes this tick skip progress dispatch and return before
                        // reposting.
                        4 -> release()
                    }
                    // Advances one step per tick, so a jump across several checkpoints fires them
                    // on successive ticks.
                    quartileIndex.incrementAndGet()
                }
            }

            // Always report progress.
            reportProgress(
                try {
                    getPosition()
                } catch (e: Exception) {
                    null
                }
            )

            // Schedule the next poll
            if (released.get()) return
            runCatching { (this as Any as? Cancellable)?.setCancelled(false) }
            // Reposts itself every 16 ms even while not playing. Polling ends only when enabled is
            // false, the player is released or the callback is removed.
            MainThreadHandlerHolder.handler.postDelayed(this, TimeUnit.MILLISECONDS.toMillis(16L))
        }
    }

    /**
     * Called when the view is attached; refreshes duration so quartile tracking can begin.
     */
    protected fun onViewAttached() {
        // Duration lookup may fail; the previous value is kept then.
        runCatching { duration = getDuration() }

        if (startPending.compareAndSet(true, false)) {
            // Start or resume playback at the right position.
            startOrResume(true, lastPosition)
        }

        // attached is never reset, so the started callbacks fire only on the first attach of this
        // player.
        if (attached.compareAndSet(false, true)) {
            listener?.controller?.apply {
                measurer?.onAttached(this@BaseVideoPlayer.getView())
                videoListener.onStarted(this)
                onVideoPlaying()
            }
        }
    }

    /**
     * Example: positions 1200 then 1200 again send one OnProgress; a null position sends nothing
     * and leaves the last value unchanged.
     */
    private fun reportProgress(position: Long?) {
        if (position != null) {
            val lastProgress = lastReportedProgress.getAndSet(position)
            if (lastProgress != position && !released.get()) {
                val durationValue = duration
                listener?.controller?.eventDispatcher?.dispatchEvent(EventType.OnProgress, durationValue, listOf(durationValue, position))
            }
        }
    }
}
