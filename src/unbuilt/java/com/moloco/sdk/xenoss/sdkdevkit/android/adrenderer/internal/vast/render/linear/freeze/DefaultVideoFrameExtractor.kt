/*
 * Extracts one still bitmap from a local video file at a millisecond position, running the
 * blocking retriever calls on the injected context. Any exception is logged and becomes null, and
 * the retriever is released on every path.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.freeze

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.dispatcherProvider
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * [MediaMetadataRetriever] backed [VideoFrameExtractor].
 *
 * Runs on [ioDispatcher] because `MediaMetadataRetriever.getFrameAtTime(...)`
 * is a blocking call. Any failure path returns null so the overlay stays hidden.
 */
internal class DefaultVideoFrameExtractor(
    private val ioDispatcher: CoroutineContext = dispatcherProvider().io,
) : VideoFrameExtractor {

    override suspend fun extractFrame(
        localMediaResourcePath: String,
        positionMs: Long,
    ): Bitmap? = withContext(ioDispatcher) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(localMediaResourcePath)
            // From API 27 (O_MR1) the nearest exact frame is requested; older versions get the
            // nearest sync frame, which can sit away from the requested position.
            val option = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                MediaMetadataRetriever.OPTION_CLOSEST
            } else {
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            }
            // The position is converted to microseconds, so 2500 ms becomes 2,500,000; this call
            // can itself return null.
            retriever.getFrameAtTime(positionMs * 1_000L, option)
        } catch (e: Exception) {
            MolocoLogger.warn(TAG, "Failed to extract freeze frame at ${positionMs}ms", e)
            null
        } finally {
            // Release errors are swallowed so they cannot replace the frame or null already
            // produced.
            try {
                retriever.release()
            } catch (ignored: Throwable) {
                // ignore
            }
        }
    }

    companion object {
        private const val TAG = "VideoFrameExtractor"
    }
}
