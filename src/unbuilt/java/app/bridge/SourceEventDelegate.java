/*
 * Forwards each source and timeline callback unchanged to the wrapped p1, adding no logic of its
 * own.
 */
package app.bridge;

import com.vallania.sdk.video.exo.p1;
import com.vallania.sdk.video.exo.q2_2;
import com.vallania.sdk.video.exo.source.a_2;
import com.vallania.sdk.video.exo.source.t;

public final class SourceEventDelegate implements t {

    /**
     * Fixed at construction; a null delegate fails only when a callback arrives.
     */
    public final p1 delegate;

    public SourceEventDelegate(p1 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void a(a_2 source, q2_2 timeline) {
        this.delegate.a(source, timeline);
    }
}
