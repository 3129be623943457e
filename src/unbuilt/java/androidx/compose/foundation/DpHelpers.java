package androidx.compose.foundation;

import androidx.compose.ui.unit.Dp;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class DpHelpers {
    /**
     * Adds the Dp hash to hash and multiplies the sum, with int overflow wrapping. For example, a
     * Dp hash of 5, a hash of 3 and a multiplier of 31 give (5 + 3) * 31 = 248.
     */
    public static int combineDpHash(float value, int hash, int multiplier) {
        return (Dp.hashCode_impl(value) + hash) * multiplier;
    }

    /**
     * Joins the three parts with no separator, so "a", 2, "b" logs "a2b" at the given level.
     */
    public static void logFormatted(String receiver, int indent, String name, Logger logger, Level level) {
        logger.log(level, new StringBuilder(receiver).append(indent).append(name).toString());
    }
}
