/*
 * A function that casts its argument to a Pair and returns the result of
 * DefaultGainProvider.Builder.b.
 */
package androidx.media3.common.audio;

import android.util.Pair;

public final class h implements fu.f {

    @Override
    public final Object apply(Object value) {
        return DefaultGainProvider.Builder.b((Pair) value);
    }
}
