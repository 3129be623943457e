package com.moloco.sdk.internal.error.crash

import android.content.Context
import ets.EtsClient
import etsconfig.EtsConfig
import java.util.logging.Level

/**
 * Single-argument function that dispatches on [callbackKind]:
 *  - 0 passes the argument as a [Context] to [CrashReporter.handleContext]
 *  - any other value logs the received [EtsConfig] through the target [EtsClient]
 */
internal class CrashCallbackAdapter(
    private val target: Any,
    private val callbackKind: Int,
) : (Any?) -> Any? {
    /**
     * Casts are unchecked: a target or argument of the wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? =
        when (callbackKind) {
            0 -> CrashReporter.handleContext(target as CrashReporter, p1 as Context)
            else -> {
                val client = target as EtsClient
                val config = p1 as EtsConfig
                val level = Level.INFO
                // The message string is only built and logged in debug mode. Either way the call
                // returns Unit.
                if (client.isDebugEnabled) {
                    client.logger.log(level, "[EtsConfig] Config received: $config")
                }
                Unit
            }
        }
}
