/*
 * Each scope has its own plain Job, so a failing child cancels every coroutine in that scope,
 * while the other scope keeps running. Both scopes share one handler instance.
 */
package scopes

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import scopelog.ScopeLog
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Shared coroutine scopes that log unhandled exceptions.
 */
internal object CoroutineScopes {

    /**
     * Built with the CoroutineExceptionHandler companion key, so this element fills the
     * exception-handler slot of each scope's context.
     */
    private val loggingHandler = LoggingExceptionHandler(CoroutineExceptionHandler)

    /**
     * [CoroutineScope] running on the IO dispatcher.
     */
    val ioScope: CoroutineScope = CoroutineScope(
        Job() + DispatcherProvider.io + loggingHandler
    )

    /**
     * [CoroutineScope] running on the default dispatcher.
     */
    val defaultScope: CoroutineScope = CoroutineScope(
        Job() + DispatcherProvider.default + loggingHandler
    )

    private class LoggingExceptionHandler(
        key: CoroutineContext.Key<CoroutineExceptionHandler>
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (!ScopeLog.instance.enabled) {
                return
            }
            // Logs at SEVERE with the exception message in the text and the throwable attached;
            // when ScopeLog is disabled it returns early and drops the exception.
            ScopeLog.instance.logger.log(Level.SEVERE, "Unhandled Exception Received: " + exception.message, exception)
        }

    }

}
