/*
 * Runnable that hands a PreloadMediaSource to its static d() when kind is 0, or calls f() on an l
 * target for any other kind.
 */
package androidx.media3.exoplayer.source.preload;

import com.vallania.sdk.flow.components.endcard.l;

public final class PreloadSourceRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    public final Object target;

    public PreloadSourceRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadMediaSource.d((PreloadMediaSource) this.target);
                return;
            default:
                ((l) this.target).f();
                return;
        }
    }
}
