/*
 * Two-argument Runnable: kind 0 passes a PreloadMediaSource and a Timeline to
 * PreloadMediaSource.f, and any other kind passes an a3_2 owner and an IronSourceError to a3_2.b.
 */
package androidx.media3.exoplayer.source.preload;

import androidx.media3.common.Timeline;

import com.ironsource.a3_2;
import com.ironsource.mediationsdk.logger.IronSourceError;

public final class PreloadTimelineRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    /**
     * The owner becomes the first argument and the payload the second of the static call chosen by
     * kind.
     */
    public final Object owner;
    public final Object payload;

    public PreloadTimelineRunnable(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadMediaSource.f((PreloadMediaSource) this.owner, (Timeline) this.payload);
                return;
            default:
                a3_2.b((a3_2) this.owner, (IronSourceError) this.payload);
                return;
        }
    }
}
