package applog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Parent logger of the app loggers: they inherit the level set here.
 */
object AppLogger {
    val logger: Logger = Logger.getLogger("com.lorrafen.app")

    fun setLevel(level: Level) {
        logger.level = level
    }
}
