/*
 * Keeps an Android Context and the app's IO dispatcher, and offers a static error reporter.
 */
package config

import android.content.Context
import app.coroutines.AppDispatchers
import app.crashreporting.CrashReporter
import app.logging.ConfigLog
import java.util.logging.Level
import kotlinx.coroutines.CoroutineDispatcher

class ConfigModule(val context: Context) {
    val ioDispatcher: CoroutineDispatcher = AppDispatchers.io

    companion object {
        @JvmStatic
        fun reportError(message: String) {
            if (ConfigLog.enabled) {
                ConfigLog.logger.log(Level.SEVERE, message)
            }
            // Sent even when logging is off: message "x" is reported as an IllegalStateException
            // with text "ConfigModule. x".
            CrashReporter.logException(IllegalStateException("ConfigModule. $message"))
        }
    }
}
