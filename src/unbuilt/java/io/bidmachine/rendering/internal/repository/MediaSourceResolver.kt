/*
 * Dispatches a media source by type: file sources go to the repository's resolveFileSource with
 * key, and every other type yields a failure that names the source.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.model.FileMediaSource
import io.bidmachine.rendering.model.MediaSource2

internal class MediaSourceResolver(
    private val source: MediaSource2,
    private val repository: MediaRepository,
    private val key: Any,
) {
    suspend fun run(): Result<Any?> =
        when (source) {
            is FileMediaSource -> repository.resolveFileSource(source, key)
            else -> Result.failure(Exception("Unsupported media source type: $source"))
        }
}
