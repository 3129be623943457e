/*
 * Decodes the file behind a FileMediaSource into a Bitmap using options, and stores the file in
 * the cache under key only after a successful decode.
 */
package io.bidmachine.rendering.internal.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import io.bidmachine.rendering.model.FileMediaSource
import io.bidmachine.util.file.FileUtils2
import java.io.File
import kotlinx.coroutines.withContext

internal class LoadBitmapJob(
    private val repository: MediaRepository,
    private val source: FileMediaSource,
    private val key: Any,
    private val options: BitmapFactory.Options,
) {
    suspend fun run(): Result<Bitmap> {
        val fileResult = repository.resolveFile(source)
        val file = fileResult.getOrNull()
        val bitmap = withContext(repository.dispatchers.decoding()) {
            // An empty or unusable file, or an exception during decoding, yields a null bitmap
            // rather than an error.
            file?.takeIf { f -> FileUtils2.isUsable(f) && f.length() > 0L }?.let { f ->
                runCatching { BitmapFactory.decodeFile(f.path, options) }.getOrNull()
            }
        }
        return if (file != null && bitmap != null) {
            repository.cache.value?.store(file, key)
            Result.success(bitmap)
        } else {
            // A file that resolved but failed to decode has no exception in fileResult, so the
            // generic error is returned.
            Result.failure(fileResult.exceptionOrNull() ?: Exception("Unknown error"))
        }
    }
}
