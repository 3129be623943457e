package xn

import android.content.Context
import modulelog.ModuleLogger
import java.util.logging.Level

/**
 * Holds the application context for the app's modules; ModulesInitializer sets it when the
 * process starts.
 */
class ModuleRegistry private constructor() {

    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
        ModuleLogger.logger.log(Level.CONFIG, "[Modules] initialized")
    }

    companion object {
        @JvmStatic
        val instance = ModuleRegistry()
    }
}
