/*
 * A function that captures a start time, an offset and a fade provider, then passes them with each
 * Pair argument to DefaultGainProvider.Builder.a.
 */
package androidx.media3.common.audio;

import android.util.Pair;

public final class i implements fu.f {
    public final long startTime;
    public final long offsetMs;
    public final DefaultGainProvider.FadeProvider fadeProvider;

    public i(long startTime, long offsetMs, DefaultGainProvider.FadeProvider fadeProvider) {
        this.startTime = startTime;
        this.fadeProvider = fadeProvider;
        this.offsetMs = offsetMs;
    }

    @Override
    public final Object apply(Object pair) {
        // The argument order differs from the constructor's: the provider comes before the offset.
        return DefaultGainProvider.Builder.a(this.startTime, this.fadeProvider, this.offsetMs, (Pair) pair);
    }
}
