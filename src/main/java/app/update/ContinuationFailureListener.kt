/*
 * Bridges a Play services task failure into a coroutine, so the suspended caller resumes by
 * throwing that task's exception.
 */
package app.update

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class ContinuationFailureListener(
    private val continuation: CancellableContinuation<Any?>
) : OnFailureListener {
    override fun onFailure(exception: Exception) {
        continuation.resumeWithException(exception)
    }
}
