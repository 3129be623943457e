/*
 * Shares one in-flight config load among concurrent callers. startRequest runs the block on
 * ConfigScope.ioScope, and each caller awaits the same CompletableDeferred. One Mutex guards the
 * deferred and job fields, both for callers and inside the launched job when it finishes. A forced
 * refresh during a load cancels the old job but keeps the deferred, so earlier waiters get the
 * newer result.
 */
package config

import app.logging.ConfigLog
import app.scopes.ConfigScope
import java.util.concurrent.CancellationException
import java.util.logging.Level
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class ConfigRequest<T : Any>(private val tag: String) {
    private var deferred: CompletableDeferred<Any>? = null
    private val mutex = Mutex()
    private var job: Job? = null

    /**
     * Cancels the running job and fails the current deferred, so callers suspended in
     * startRequest's await throw CancellationException. A deferred that has already completed is
     * left unchanged.
     */
    suspend fun cancelRequest() {
        mutex.withLock {
            job?.let {
                if (ConfigLog.enabled) {
                    ConfigLog.logger.log(Level.CONFIG, "$tag cancel")
                }
                it.cancel()
            }
            deferred?.completeExceptionally(CancellationException())
        }
    }

    suspend fun startRequest(
        forceRefresh: Boolean,
        block: suspend () -> Any,
    ): Any {
        mutex.withLock {
            // A load is pending and no refresh is forced, so this caller only waits on the
            // existing deferred.
            if (deferred != null && deferred?.isCompleted == false && !forceRefresh) {
                if (ConfigLog.enabled) {
                    ConfigLog.logger.log(Level.CONFIG, "$tag already loading. Ignore and wait for result")
                }
            } else {
                // A missing or finished deferred is replaced. Otherwise the pending one stays:
                // with forceRefresh=true during a load, that job is cancelled and earlier waiters
                // receive this block's result.
                if (deferred == null || deferred?.isCompleted == true) {
                    if (ConfigLog.enabled) {
                        ConfigLog.logger.log(Level.CONFIG, "$tag start new config request")
                    }
                    deferred = CompletableDeferred()
                } else {
                    if (ConfigLog.enabled) {
                        ConfigLog.logger.log(Level.CONFIG, "$tag already loading. Cancel previous request")
                    }
                    // The pending deferred is reused by the new request
                    job?.cancelAndJoin()
                }
                job = ConfigScope.ioScope.launch {
                    try {
                        val result = block()
                        // Completing under the mutex keeps this step from racing a restart or
                        // cancelRequest.
                        mutex.withLock {
                            deferred?.complete(result)
                        }
                    } catch (e: Exception) {
                        if (ConfigLog.enabled) {
                            ConfigLog.logger.log(Level.CONFIG, "$tag failed: ${e.message}")
                        }

                        // When this job itself was cancelled, the deferred is left to whoever
                        // cancelled it. Other failures, including a CancellationException thrown
                        // while the job is still active, fail the deferred for all waiters.
                        if (e is CancellationException && !isActive) {
                            return@launch
                        }

                        mutex.withLock {
                            deferred?.completeExceptionally(e)
                        }
                    }
                }
            }
        }

        // Awaits outside the lock, so other callers and the job can take the mutex meanwhile.
        return deferred?.await() ?: throw CancellationException()
    }
}
