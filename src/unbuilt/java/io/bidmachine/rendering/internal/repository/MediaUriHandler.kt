/*
 * Resolves a media source to a Uri through the repository and reports the outcome to a video load
 * callback through the repository's delivery methods.
 */
package io.bidmachine.rendering.internal.repository

import android.net.Uri
import io.bidmachine.rendering.internal.adform.video.VideoAdController
import io.bidmachine.rendering.model.MediaSource2
import io.bidmachine.util.AdError2

internal class MediaUriHandler(
    private val repository: MediaRepository,
    private val source: MediaSource2,
    private val key: Any,
    private val callback: VideoAdController.VideoLoadCallback,
) {
    suspend fun run() {
        val uriResult = repository.resolveUri(source, key)
        val uri = uriResult.getOrNull()
        if (uri != null) {
            repository.deliverUri(callback, uri)
        } else {
            // Every failure reaches the callback as an AdError2, wrapping a generic exception if
            // the result holds none.
            val cause = uriResult.exceptionOrNull() ?: Exception("Unknown error")
            repository.deliverError(callback, AdError2(cause))
        }
    }
}
