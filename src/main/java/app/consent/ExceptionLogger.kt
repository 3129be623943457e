/*
 * Coroutine exception handler that writes any uncaught coroutine failure to the consent log at
 * SEVERE level, including its stack trace.
 */
package app.consent

import app.log.ConsentLog
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ExceptionLogger(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // With logging off, the exception is dropped without output.
        if (!ConsentLog.isEnabled) {
            return
        }
        ConsentLog.logger.log(Level.SEVERE, "[LaunchWindowFeature] exception=${exception.message}", exception)
    }
}
