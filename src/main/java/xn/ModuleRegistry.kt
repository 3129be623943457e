package xn

import android.app.Application
import android.content.Context
import com.lorrafen.consent2.Consent
import modulelog.ModuleLogger
import session.SessionTracker
import java.util.logging.Level

/**
 * Holds the application context for the app's modules and sets up the modules (the session
 * tracker and the consent library); ModulesInitializer calls init when the process starts.
 */
class ModuleRegistry private constructor() {

    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context
        val sessionTracker = SessionTracker.init(context.applicationContext as Application)
        Consent.init(context, sessionTracker)
        ModuleLogger.logger.log(Level.CONFIG, "[Modules] initialized")
    }

    companion object {
        @JvmStatic
        val instance = ModuleRegistry()
    }
}
