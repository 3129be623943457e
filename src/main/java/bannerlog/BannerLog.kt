package bannerlog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The banner logger, a child of the core ads logger whose level the application sets.
 */
object BannerLog {
    val log = Log(Logger.getLogger("com.lorrafen.core.ads.banner"))

    class Log(val logger: Logger) {
        val enabled: Boolean
            get() = logger.isLoggable(Level.ALL)
    }
}
