/*
 * Holds two small static helpers and a listener callback whose invoke only casts its argument and
 * calls getClass, so it throws on null or on a wrong type and otherwise has no effect.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.collection.MutableVector;

public final class h implements io.bidmachine.media3.common.util.o.a_2 {

    /**
     * Counts back from the end: with size 5 and i of 2 it removes index 3 and returns it, and i of
     * 1 takes the last element.
     */
    public static Object a(MutableVector vector, int i) {
        return vector.removeAt(vector.getSize() - i);
    }

    /**
     * Concatenates prefix, number and suffix, so b(3, "x=", ";") yields x=3;.
     */
    public static String b(int value, String prefix, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    @Override
    public void invoke(Object t){
        ((io.bidmachine.media3.exoplayer.analytics.b_2) t).getClass();
    }
}
