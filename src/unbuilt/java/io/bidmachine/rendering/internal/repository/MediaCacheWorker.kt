/*
 * Runs loadSource for one media source on the repository's io dispatcher, suspending the caller
 * until the load finishes.
 */
package io.bidmachine.rendering.internal.repository

import io.bidmachine.rendering.AssetLoader
import io.bidmachine.rendering.model.MediaSource2
import kotlinx.coroutines.withContext

internal class MediaCacheWorker(
    private val assetLoader: AssetLoader,
    private val repository: MediaRepository,
    private val source: MediaSource2,
) {
    suspend fun run() {
        withContext(repository.dispatchers.io()) {
            loadSource(assetLoader, repository, source)
        }
    }
}
