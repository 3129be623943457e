/*
 * Makes Commons Codec rule matching go through Rule.d, and adds a static helper that joins four
 * strings and a boolean.
 */
package androidx.media3.exoplayer.util;

import org.apache.commons.codec.language.bm.Rule;

public final class a_2 implements Rule.RPattern {
    /**
     * Order is first, flag, second, third, fourth, so ("a","b","c","d",true) gives "atruebcd".
     */
    public static StringBuilder a(String first, String second, String third, String fourth, boolean flag) {
        return new StringBuilder(first).append(flag).append(second).append(third).append(fourth);
    }

    @Override
    public boolean isMatch(CharSequence charSequence) {
        return Rule.d(charSequence);
    }
}
