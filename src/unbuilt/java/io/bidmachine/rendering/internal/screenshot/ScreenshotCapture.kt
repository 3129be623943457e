/*
 * Copies the visible part of a view into a new bitmap with PixelCopy, reading from the window of
 * the activity that hosts the view. The outcome reaches the callback through PixelCopyListener.
 * When no window is found, or the bitmap or the request fails, the callback gets onCaptureFailed
 * instead.
 */
package io.bidmachine.rendering.internal.screenshot

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Handler
import android.view.PixelCopy
import android.view.View
import io.bidmachine.util.ContextUtils
import io.bidmachine.util.ViewUtils

internal object ScreenshotCapture {

    @JvmStatic
    fun capture(
        view: View,
        handler: Handler,
        config: Bitmap.Config,
        callback: ScreenshotCallback
    ) {
        // The activity comes from the root view's context: it is used directly if it is an
        // Activity, is looked up through ContextUtils if it is a ContextWrapper, and any other
        // context yields no window.
        val window = ViewUtils.findRootView(view)
            ?.context
            ?.let { context ->
                when (context) {
                    is Activity -> context
                    is ContextWrapper -> ContextUtils.findActivity(context, 0)
                    else -> null
                }
            }
            ?.window

        if (window == null) {
            callback.onCaptureFailed()
            return
        }

        val viewRect = ViewUtils.getVisibleRect(view)

        // Bitmap.createBitmap throws when the visible rect has zero width or height, so a fully
        // hidden view ends up here as a failure.
        val bitmap = try {
            Bitmap.createBitmap(viewRect.width(), viewRect.height(), config)
        } catch (e: Throwable) {
            callback.onCaptureFailed()
            return
        }

        val pixelCopyListener = PixelCopyListener(callback, bitmap)

        try {
            // The listener is called back on the handler's thread; a request that throws at once
            // is reported as a failure here.
            PixelCopy.request(window, viewRect, bitmap, pixelCopyListener, handler)
        } catch (e: Throwable) {
            callback.onCaptureFailed()
        }
    }

}
