package qn

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The product metrics' logger, a child of the modules logger whose level the application sets.
 */
object Logs {
    val log = Log(Logger.getLogger("com.lorrafen.modules.metrics"))

    class Log(val logger: Logger) {
        val isEnabled: Boolean
            get() = logger.isLoggable(Level.ALL)
    }
}
