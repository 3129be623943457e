/*
 * Runs one guarded upload pass: while holding the uploader's mutex it logs, then calls
 * uploadBatchLoop, and it logs any non-cancellation failure instead of rethrowing it. Afterwards,
 * if the coroutine is still active, it calls the uploader's trigger with Unit before the lock is
 * released.
 */
package fairfax.uploader

import ef.FairFaxLog
import java.util.logging.Level
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock

class UploadSafelyLambda(
    private val uploader: FairFaxUploader
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The mutex keeps batch uploads from overlapping.
        uploader.mutex.withLock {
            try {
                val log = FairFaxLog.log
                val level = Level.INFO
                if (log.isEnabled) {
                    log.logger.log(level, "[FAIRFAX][UPLOADER] triggered batch send")
                }
                uploader.uploadBatchLoop()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so it propagates, rather than being swallowed by the
                // Throwable catch below.
                throw e
            } catch (t: Throwable) {
                val log = FairFaxLog.log
                val level = Level.SEVERE
                if (log.isEnabled) {
                    log.logger.log(level, "[FAIRFAX][UPLOADER] upload failed: ${t.message}")
                }
            } finally {
                // Runs after success or failure unless cancelled, while the lock is still held.
                if (currentCoroutineContext().isActive) {
                    uploader.trigger.i(Unit)
                }
            }
        }
    }
}
