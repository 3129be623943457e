/*
 * Appends an int to a prefix and logs the result at warning level under the tag, or puts an int
 * before a suffix, so 7 and "px" give "7px".
 */
package androidx.compose.foundation.text.input.internal;

public final class LogHelper {
    public static void logIntMessage(int value, String prefix, String tag) {
        android.util.Log.w(tag, new StringBuilder(prefix).append(value).toString());
    }
    
    public static String concatIntString(int value, String suffix) {
        return Integer.valueOf(value).toString() + suffix;
    }
}
