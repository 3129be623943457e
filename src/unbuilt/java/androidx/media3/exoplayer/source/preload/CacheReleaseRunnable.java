/*
 * Packs a target object and an integer kind into one Runnable so that five unrelated callbacks
 * share a single class; run() casts the target to the type that kind expects and passes it on.
 */
package androidx.media3.exoplayer.source.preload;

import com.amazon.device.ads.DTBAdMRAIDInterstitialController;
import com.applovin.impl.sdk.g_2;
import com.google.android.exoplayer2.ui.PlayerControlView;

import tasks.DeferredTask;

public final class CacheReleaseRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    /**
     * Its runtime type must match kind, because run() casts it without checking and a mismatch
     * throws ClassCastException.
     */
    public final Object target;

    public CacheReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                PreCacheHelper.a((PreCacheHelper) this.target);
                return;
            case 1:
                DTBAdMRAIDInterstitialController.i((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 2:
                g_2.a((g_2) this.target);
                return;
            case 3:
                PlayerControlView.a((PlayerControlView) this.target);
                return;
            // Any kind outside 0 to 3, negative values included, lands here.
            default:
                ((DeferredTask) this.target).perform();
                return;
        }
    }
}
