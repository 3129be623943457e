/*
 * Appends the list's string form and a trailing character, then returns the builder's entire
 * contents.
 */
package androidx.compose.ui.graphics;

import java.util.List;

public final class p0 {
    public static String a(StringBuilder sb, List list, char c) {
        sb.append(list);
        sb.append(c);
        return sb.toString();
    }
}
