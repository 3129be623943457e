/*
 * Coroutine exception handler that logs uncaught billing coroutine failures as warnings through
 * the shared BillingLog logger.
 */
package billing

import billinglog.BillingLog
import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.logging.Level
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class BillingExceptionHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Returns before logging when the log is disabled, so the exception is dropped without any
        // output.
        if (!BillingLog.instance.enabled) {
            return
        }
        BillingLog.instance.logger.log(Level.WARNING, "BillingManager error", exception)
    }

}
