/*
 * Logs prefix, middle and suffix concatenated in order at the given level.
 */
package app.banner;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MultiLogHelper {
    public static void log(String prefix, String middle, String suffix, Logger logger, Level level) {
        logger.log(level, prefix + middle + suffix);
    }
}
