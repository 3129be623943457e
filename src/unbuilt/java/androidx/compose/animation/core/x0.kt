/*
 * Selects by b one of three lambda bodies: a one-dimensional vector handler, a SEVERE log that the
 * default config is invalid, or a CONFIG log of a region change.
 */
package androidx.compose.animation.core

import config2.ConfigModule
import debug.DebugLog
import java.util.logging.Level
import sync.SyncLog

class x0(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> d(p1 as AnimationVector1D)
            1 -> {
                val configLog: DebugLog = ConfigModule.instance
                val level = Level.SEVERE
                if (configLog.enabled) {
                    configLog.logger.log(level, "Default config is invalid")
                }
                Unit
            }

            else -> {
                val syncLog: DebugLog = SyncLog.instance
                val level = Level.CONFIG
                if (syncLog.enabled) {
                    // The region goes in through its string form, so a null region prints as
                    // "null".
                    syncLog.logger.log(level, "[Sync] region change detected, region=$p1")
                }
                Unit
            }
        }
    }
}
