/*
 * Suspends until the task returned by the manager's b() finishes, then returns its result or
 * throws its failure. A task that has already finished resumes the continuation at once.
 * Otherwise, success and failure listeners resume it later.
 */
package app.update

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import ut.b_2

suspend fun awaitAppUpdateInfo(appUpdateManager: b_2): Any? {
    val task = appUpdateManager.b()
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            // The task itself cannot be cancelled
        }
        if (task.isComplete) {
            if (task.isSuccessful) {
                continuation.resume(task.result)
            } else {
                continuation.resumeWithException(task.exception!!)
            }
        } else {
            task.addOnSuccessListener(SuccessListener(continuation))
            task.addOnFailureListener(ContinuationFailureListener(continuation))
        }
    }
}
