/*
 * Presents a countdown as an ad form. A TimerView is the form's view: setPlaying starts or pauses
 * it, and startCountdown parses a duration string, resets the timer's state, then starts it. When
 * the timer finishes, the inner listener reports this form to the ad listener. onPause and
 * onResume toggle playback through setAdPlaying, and release pauses the timer and detaches its
 * listener.
 */
package io.bidmachine.rendering.internal.adform.countdown

import android.content.Context
import android.os.SystemClock
import android.view.View
import io.bidmachine.logWarning
import io.bidmachine.rendering.AssetLoader
import io.bidmachine.rendering.internal.adform.AdformAd
import io.bidmachine.rendering.internal.adform.AdformListener
import io.bidmachine.rendering.internal.detector.brokencreative.BrokenCreativeDetector
import io.bidmachine.rendering.internal.event.EventDispatcher
import io.bidmachine.rendering.internal.view.TimerView
import io.bidmachine.rendering.model.AdModel
import io.bidmachine.util.parseDurationMs

class CountdownAdForm(
    context: Context,
    assetsHolder: Any,
    repository: AssetLoader,
    adModel: AdModel?,
    listener: AdformListener?,
    tracker: EventDispatcher?,
    broken: BrokenCreativeDetector?,
) : AdformAd(context, assetsHolder, repository, adModel, listener, tracker, broken) {

    @JvmField
    val countdownView = TimerView(context)

    init {
        // Registered once at construction, so each later run reports completion through
        // CountdownListener.
        countdownView.setListener(CountdownListener())
    }

    override fun setPlaying(playing: Boolean) {
        if (playing) {
            countdownView.start()
        } else {
            countdownView.pause()
        }
    }

    override fun startCountdown(time: String?) {
        val startTime = time.parseDurationMs()
        // A null or unparseable time only logs a warning, and the timer keeps its earlier duration
        // and state.
        if (startTime == null) {
            logWarning(null, "Can't obtain time to start ($time)", true)
        } else {
            countdownView.setDurationMs(startTime)
            // Reset the timer state before starting the countdown
            countdownView.isStarted.set(true)
            countdownView.isCompleted.set(false)
            val timeState = countdownView.timeState
            // Zeroing elapsed time and stamping the monotonic clock make the new duration count
            // from this call, not from an earlier run.
            timeState.elapsedMs = 0L
            timeState.startTimeMs = SystemClock.elapsedRealtime()
            countdownView.start()
        }
    }

    override fun onStart() {
        LifecycleRegistrar.register(this)
        showAd()
    }

    override fun getView(): View = countdownView

    override fun release() {
        // The timer is paused before its listener is cleared, so it is stopped once release
        // returns.
        countdownView.pause()
        countdownView.timerListener = null
    }

    override fun onPause() {
        super.onPause()
        setAdPlaying(false)
    }

    override fun onResume() {
        setAdPlaying(true)
        resumeAd()
    }

    inner class CountdownListener : TimerView.TimerListener {
        override fun onFinished() {
            listener?.onFinished(this@CountdownAdForm)
        }
    }
}
