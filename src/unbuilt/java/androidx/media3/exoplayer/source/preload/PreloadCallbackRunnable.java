/*
 * Runnable holding one target and a kind; run() casts the target to the type for that kind and
 * calls into it, covering PreloadMediaSource, DTBMetricsProcessor and two other receivers.
 */
package androidx.media3.exoplayer.source.preload;

import com.amazon.device.ads.DTBMetricsProcessor;
import com.google.android.exoplayer2.ui.x_2;
import com.vallania.sdk.flow.components.endcard.l;

public final class PreloadCallbackRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    public final Object target;

    public PreloadCallbackRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreloadMediaSource.c((PreloadMediaSource) this.target);
                return;
            case 1:
                DTBMetricsProcessor.b((DTBMetricsProcessor) this.target);
                return;
            // Kinds 2 and 3 call instance methods directly on the target, so it must be non-null
            // for them.
            case 2:
                ((x_2) this.target).k();
                return;
            default:
                ((l) this.target).h();
                return;
        }
    }
}
