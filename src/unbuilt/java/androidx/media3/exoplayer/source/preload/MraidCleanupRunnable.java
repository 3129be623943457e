/*
 * Runnable with two jobs picked by kind: kind 0 hands a PreloadMediaSource to its static b(), and
 * any other kind tears down the MraidView held by a c_2 and clears that reference.
 */
package androidx.media3.exoplayer.source.preload;

import io.bidmachine.ads.networks.mraid.c_2;
import io.bidmachine.core.a_2;
import io.bidmachine.iab.mraid.MraidView;

public final class MraidCleanupRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    public final Object target;

    public MraidCleanupRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadMediaSource.b((PreloadMediaSource) this.target);
                return;
            default:
                c_2 mraidAd = (c_2) this.target;
                // A Throwable from l() is passed to a_2.i and swallowed, so the field below is
                // still cleared.
                try {
                    MraidView mraidView = mraidAd.b;
                    if (mraidView != null) {
                        mraidView.l();
                    }
                } catch (Throwable error) {
                    a_2.i(error);
                }
                // With the field nulled, a repeated run skips l().
                mraidAd.b = null;
                return;
        }
    }
}
