/*
 * Picks one of three lambda bodies by b: an IntSize handler, a JSONObject handler, or a log of a
 * changed analytics consent state.
 */
package androidx.compose.animation.core

import androidx.compose.ui.unit.IntSize
import debug.DebugLog
import java.util.logging.Level
import org.json.JSONObject
import sync.SyncLog

class g1_2(
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs.
    override fun invoke(p1: Any?): Any? {
        return when (b) {
            0 -> a(p1 as IntSize)
            1 -> com.ironsource.u.c(p1 as JSONObject)
            else -> {
                // Only the pair's second value is read, and a null one prints as "null".
                val state = (p1 as Pair<*, *>).second
                val syncLog: DebugLog = SyncLog.instance
                val level = Level.CONFIG
                // The message string is built only when the sync log is enabled.
                if (syncLog.enabled) {
                    syncLog.logger.log(level, "[Sync] analytics consent change detected, state=$state")
                }
                Unit
            }
        }
    }
}
