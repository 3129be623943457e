/*
 * Resolves a FileMediaSource to a file Uri through the repository and, on success, stores the file
 * in the cache under key.
 */
package io.bidmachine.rendering.internal.repository

import android.net.Uri
import io.bidmachine.rendering.model.FileMediaSource

internal class FileUriLoader(
    private val repository: MediaRepository,
    private val source: FileMediaSource,
    private val key: Any,
) {
    suspend fun run(): Result<Uri> {
        val fileResult = repository.resolveFile(source)
        val file = fileResult.getOrNull()
        return if (file != null) {
            // Skipped when cache holds null; the Uri is still returned.
            repository.cache.value?.store(file, key)
            Result.success(Uri.fromFile(file))
        } else {
            Result.failure(fileResult.exceptionOrNull() ?: Exception("Unknown error"))
        }
    }
}
