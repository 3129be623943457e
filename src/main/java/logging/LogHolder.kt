package logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The ads logger, a child of the core logger whose level the application sets.
 */
object LogHolder {
    val logger: Logger = Logger.getLogger("com.lorrafen.core.ads")

    val enabled: Boolean
        get() = logger.isLoggable(Level.ALL)
}
