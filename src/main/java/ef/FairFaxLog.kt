package ef

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The fairfax uploader's logger, a child of the core logger whose level the application sets.
 */
object FairFaxLog {
    val log = Log(Logger.getLogger("com.lorrafen.core.fairfax"))

    class Log(val logger: Logger) {
        val isEnabled: Boolean
            get() = logger.isLoggable(Level.ALL)
    }
}
