/*
 * Task that tells the FullscreenAd's callback the ad has loaded; the callback is read when run,
 * and a null one makes the run a no-op.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;

public final class AdLoadedTask implements FailureListener {

    public final FullscreenAd fullscreenAd;

    public AdLoadedTask(FullscreenAd fullscreenAd) {
        this.fullscreenAd = fullscreenAd;
    }

    @Override
    public final void run() {
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdLoaded(fullscreenAd);
        }
    }
}
