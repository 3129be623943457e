/*
 * Process-wide gate for crash logging: messages and exceptions go to the crash core only while
 * initialized and collectionEnabled, both set by ConsentFlowSetter, are true, and are dropped
 * without error otherwise.
 */
package app.crashreporting

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean
import s40.u
import tu.e_2
import xu.f0_2

object CrashReporter {
    val logs = u<Unit>()

    val initialized = AtomicBoolean(false)
    val collectionEnabled = AtomicBoolean(false)

    fun log(message: String) {
        if (initialized.get() && collectionEnabled.get()) {
            val core = e_2.a().a
            // The time passed on is the current time minus core.d, not an absolute timestamp.
            val timestamp = System.currentTimeMillis() - core.d
            core.o.a.b(f0_2(core, timestamp, message))
        }
    }

    fun logException(e: Throwable) {
        if (initialized.get() && collectionEnabled.get()) {
            val core = e_2.a().a
            val attributes = Collections.emptyMap<String, String>()
            core.o.a.a(c10.u(core, e))
        }
    }
}
