/*
 * Coroutine exception handler that writes any uncaught coroutine failure, with its message and
 * stack trace, to the banner log at SEVERE level, and does nothing while that log is disabled.
 */
package app.banner

import java.util.logging.Level

import bannerlog.BannerLog

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

internal class BannerExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (!BannerLog.log.enabled) {
            return
        }
        BannerLog.log.logger.log(Level.SEVERE, "BannerContainer has a coroutine exception: " + exception.message, exception)
    }
}
