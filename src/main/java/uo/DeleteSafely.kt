package uo

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the file, or the directory with all it holds, off the main thread; a file that cannot
 * be deleted is left, and false returned.
 */
suspend fun deleteSafely(file: File): Boolean = withContext(Dispatchers.IO) {
    runCatching { file.deleteRecursively() }.getOrDefault(false)
}
