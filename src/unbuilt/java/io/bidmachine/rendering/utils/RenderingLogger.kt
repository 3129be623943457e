/*
 * Sends Logger calls to RenderingUtils.log. Only logError passes true as the error flag; info and
 * debug share logInternal. Every path checks loggingEnabled first, so messageBuilder is never run
 * while logging is off.
 */
package io.bidmachine.rendering.utils

import io.bidmachine.RenderingUtils
import io.bidmachine.util.log.Logger

/**
 * Logger implementation that delegates to the SDK's internal logging.
 */
internal class RenderingLogger : Logger {
    override fun logInfo(tag: Any?, messageBuilder: () -> String) {
        logInternal(tag, messageBuilder)
    }

    override fun logError(tag: Any?, messageBuilder: () -> String) {
        if (!RenderingUtils.loggingEnabled) return
        RenderingUtils.log(tag, messageBuilder(), true)
    }

    override fun logDebug(tag: Any?, messageBuilder: () -> String) {
        logInternal(tag, messageBuilder)
    }

    private companion object {
        /**
         * Shared by logInfo and logDebug, so they always log the same way.
         */
        private fun logInternal(tag: Any?, messageBuilder: () -> String) {
            if (!RenderingUtils.loggingEnabled) return
            RenderingUtils.log(tag, messageBuilder(), false)
        }
    }
}
