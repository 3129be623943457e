package app.logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The config loading logger, a child of the core logger whose level the application sets.
 */
object ConfigLog {
    val logger: Logger = Logger.getLogger("com.lorrafen.core.config")

    val enabled: Boolean
        get() = logger.isLoggable(Level.ALL)
}
