/*
 * Concatenates the prefix and the value's string form, prefix first.
 */
package androidx.compose.runtime;

public final class r0 {
    public static String a(Object value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }
}
