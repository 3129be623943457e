package scopelog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The shared coroutine scopes' logger, a child of the core logger whose level the application
 * sets.
 */
class ScopeLog private constructor(val logger: Logger) {

    val enabled: Boolean
        get() = logger.isLoggable(Level.ALL)

    companion object {
        val instance = ScopeLog(Logger.getLogger("com.lorrafen.core.scopes"))
    }
}
