/*
 * Shows a non-interactive still of the ad video while the completion flow is true and hides it
 * while false. Attaching to a window creates a fresh scope that collects the flow, and detaching
 * cancels it. The first show extracts a frame at the position read from the provider at that
 * moment. A frame is cached only if completion is still true when it arrives, and later shows
 * reuse it without extracting again.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.dispatcherProvider
import com.safedk.android.analytics.brandsafety.DetectTouchUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * Shows a still frame of the linear ad's video, extracted at the freeze position,
 * once the creative completes, and hides it again when it is no longer completed.
 */
@SuppressLint("ViewConstructor")
internal class FreezeFrameOverlayView(
    context: Context,
    private val localMediaResourcePath: String,
    private val freezePositionProvider: () -> Long,
    private val isCompleted: StateFlow<Boolean>,
    private val frameExtractor: VideoFrameExtractor = DefaultVideoFrameExtractor(),
    private val dispatcher: CoroutineContext = dispatcherProvider().mainImmediate,
) : ImageView(context) {

    /**
     * Non-null only while attached, so showFreezeFrame does nothing before attach or after detach.
     */
    private var scope: CoroutineScope? = null

    @VisibleForTesting
    internal var capturedFrame: Bitmap? = null
        private set

    /**
     * Stops a second extraction from starting when the flow emits true again before the first
     * finishes.
     */
    private var extractionInProgress = false

    init {
        // Keep the overlay purely visual; no interaction with the creative.
        isClickable = false
        isFocusable = false
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        scaleType = ScaleType.FIT_CENTER
        visibility = INVISIBLE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SupervisorJob keeps a failed extraction job from cancelling the collector; all view
        // updates run on this dispatcher.
        val newScope = CoroutineScope(SupervisorJob() + dispatcher)
        scope = newScope
        newScope.launch {
            // StateFlow delivers its current value first, so a creative that is already completed
            // shows its frame right after attach.
            isCompleted.collect { completed ->
                if (completed) showFreezeFrame() else hide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope?.cancel()
        scope = null
        // Cancellation can skip the reset inside the extraction job, so it is cleared here to
        // allow extraction after a later attach.
        extractionInProgress = false
    }

    /** Shows the cached bitmap if we already extracted it, otherwise kicks off extraction. */
    private fun showFreezeFrame() {
        val cached = capturedFrame
        if (cached != null) {
            setImageBitmap(cached)
            visibility = VISIBLE
            return
        }
        if (extractionInProgress) return
        val s = scope ?: return
        extractionInProgress = true
        s.launch {
            val frame = frameExtractor.extractFrame(
                localMediaResourcePath = localMediaResourcePath,
                positionMs = freezePositionProvider(),
            )
            // Reset before the null check, so a failed attempt can be retried on the next true
            // emission.
            extractionInProgress = false
            if (frame == null) {
                MolocoLogger.info(TAG, "[freeze] no frame extracted — overlay stays hidden")
                return@launch
            }
            // If completion turned false during extraction, the frame is dropped uncached, and a
            // later show extracts again.
            if (!isCompleted.value) return@launch
            capturedFrame = frame
            setImageBitmap(frame)
            visibility = VISIBLE
        }
    }

    private fun hide() {
        // Only visibility changes; the cached bitmap is kept for the next show, and INVISIBLE
        // keeps the view's layout space.
        visibility = INVISIBLE
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        DetectTouchUtils.viewOnTouch("com.moloco", this, event)
        return super.dispatchTouchEvent(event)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (1 == 0) {
            setMeasuredDimension(0, 0)
            return
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    companion object {
        private const val TAG = "FreezeFrameOverlay"
    }
}
