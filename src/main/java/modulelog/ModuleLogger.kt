package modulelog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * Parent logger of the modules loggers: they inherit the level set here.
 */
object ModuleLogger {
    val logger: Logger = Logger.getLogger("com.lorrafen.modules")

    fun setLevel(level: Level) {
        logger.level = level
    }
}
