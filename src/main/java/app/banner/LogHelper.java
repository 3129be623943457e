/*
 * Logs prefix and message joined into one string at the given level.
 */
package app.banner;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LogHelper {
    public static void log(String prefix, String message, Logger logger, Level level) {
        logger.log(level, prefix + message);
    }
}
