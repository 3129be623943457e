/*
 * A nonzero index runs against a SharedPreferences editor, resetting each trigger's lifetime
 * value, logging every successful reset at FINE and folding the outcomes into the captured
 * BooleanRef, which can be read after the call. Index zero returns Hd.a for the captured Hd and
 * sm_2.
 */
package handlers

import android.content.SharedPreferences

import com.inmobi.ads.InMobiNative
import com.inmobi.media.Hd
import com.inmobi.media.sm_2

import configlog.ConfigLog
import configtrigger.ConfigTrigger

import java.util.logging.Level

import kotlin.jvm.internal.Ref

import logutil.LogUtils

// Merged callback: index selects which body runs.
class ConfigResetFunction(val index: Int, val arg: Any, val inner: Any) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (this.index != 0) {
            val editor = p1 as SharedPreferences.Editor
            val trigger = this.arg as ConfigTrigger
            val result = this.inner as Ref.BooleanRef

            trigger.triggerParams().values.forEach { triggerParams ->
                val resetValue = triggerParams.resetLifetimeValue(editor)
                if (resetValue) {
                    val logger = ConfigLog.instance
                    val level = Level.FINE
                    if (logger.enabled) {
                        LogUtils.logJoined("[ConfigTrigger] Reset lifetime value for ", triggerParams.key.displayName(), logger.logger, level)
                    }
                }
                // Sticky OR: once any reset reports true the flag stays true, so outcomes false,
                // true, false leave it true. Every trigger's reset still runs, because resetValue
                // is computed before this line.
                result.element = result.element || resetValue
            }
        } else {
            return Hd.a(this.arg as Hd, this.inner as sm_2, p1 as InMobiNative)
        }
        return Unit
    }
}
