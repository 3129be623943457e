/*
 * By b, either hands a one-dimensional vector to f or logs a consent-change note to the sync log
 * and returns Unit.
 */
package androidx.compose.animation.core

import debug.DebugLog
import java.util.logging.Level
import sync.SyncLog

class v0(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> f(p1 as AnimationVector1D)
            else -> {
                // p1 is unused in this branch.
                val syncLog: DebugLog = SyncLog.instance
                val level = Level.CONFIG
                if (syncLog.enabled) {
                    syncLog.logger.log(level, "[Sync] consent change detected")
                }
                Unit
            }
        }
    }
}
