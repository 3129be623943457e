@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package fairfax.uploader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Continuation that resumes the uploadBatchLoop state machine of FairFaxUploader.
internal class UploadBatchLoopContinuation(
    private val owner: FairFaxUploader,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    var label = 0

    // Held unboxed, so a failed resume reaches the state machine unchanged.
    var result: Result<Any?> = Result.success(null)

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before re-entry, since the loop receives only this continuation.
        this.result = result
        // Sets only the sign bit and keeps the low bits, e.g. 2 becomes Int.MIN_VALUE + 2.
        label = label or Int.MIN_VALUE
        // Re-enters uploadBatchLoop with this continuation as its state.
        return (FairFaxUploader::uploadBatchLoop as (FairFaxUploader, Continuation<Any?>) -> Any?)(owner, this)
    }
}
