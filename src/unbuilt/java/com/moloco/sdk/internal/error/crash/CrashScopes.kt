package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.acm.recorder.MetricsRecorder
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.scheduling.dispatcherProvider
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

/**
 * Shared coroutine scope for crash-reporting work. It runs on the IO
 * dispatcher; uncaught exceptions are logged and recorded as internal errors.
 */
internal object CrashScopes {
    /**
     * The key is passed in explicitly. Registering under CoroutineExceptionHandler.Key is what
     * lets the coroutine machinery find this element as the handler.
     */
    private class CrashExceptionHandler(
        key: CoroutineExceptionHandler.Key
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            try {
                MolocoLogger.error(TAG, "Uncaught exception in crash-reporting scope", exception)
                // A new recorder is built for each exception, so the handler keeps no recorder
                // state. Any failure here is swallowed.
                CrashMetricsRecorder(
                    MetricsRecorder.withNoMediation()
                ).recordInternalError("coroutine_handler")
            } catch (_: Throwable) {
                // The handler itself must never throw.
            }
        }
    }

    private const val TAG = "CrashReportingScopes"

    /**
     * One handler instance is shared by every coroutine launched in the scope.
     */
    private val exceptionHandler = CrashExceptionHandler(CoroutineExceptionHandler.Key)

    /**
     * The parent is a SupervisorJob, so an uncaught child failure does not cancel the scope,
     * and later launches in it still run.
     */
    internal val scope: CoroutineScope = CoroutineScope(
        SupervisorJob() + dispatcherProvider().io + exceptionHandler
    )
}
