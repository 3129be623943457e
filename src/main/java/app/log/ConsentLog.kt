package app.log

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The consent logger, a child of the app logger whose level the application sets.
 */
object ConsentLog {
    val logger: Logger = Logger.getLogger("com.lorrafen.app.consent")

    val isEnabled: Boolean
        get() = logger.isLoggable(Level.ALL)
}
