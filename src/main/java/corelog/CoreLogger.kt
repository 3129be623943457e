package corelog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Parent logger of the core loggers: they inherit the level set here.
 */
object CoreLogger {
    val logger: Logger = Logger.getLogger("com.lorrafen.core")

    fun setLevel(level: Level) {
        logger.level = level
    }
}
