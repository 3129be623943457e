package app.consent.bridge

import com.chartboost.sdk.impl.xl_2
import java.util.logging.Level
import logs.ConsentLog

// Type 0 logs contact support stream errors; any other type maps a string through xl_2
class StreamErrorLogger(private val type: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (type) {
            0 -> {
                // Type 0 requires a Throwable; another value fails the cast with
                // ClassCastException.
                val error = value as Throwable
                val log = ConsentLog.debugLog
                // Nothing is logged unless the debug log is enabled.
                if (log.isEnabled) {
                    log.logger.log(Level.SEVERE, "Error received in stream EContactSupport", error)
                }
                Unit
            }
            else -> xl_2.a_2.a(value as String)
        }
    }
}
