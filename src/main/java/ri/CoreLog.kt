package ri

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The core modules' logger, a child of the core logger whose level the application sets.
 */
object CoreLog {
    val javaLogger: Logger = Logger.getLogger("com.lorrafen.core.log")

    val enabled: Boolean
        get() = javaLogger.isLoggable(Level.ALL)
}
