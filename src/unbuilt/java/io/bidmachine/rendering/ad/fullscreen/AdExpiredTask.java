/*
 * Task that tells the FullscreenAd's callback the ad has expired, reading the callback when run
 * and doing nothing if it is null.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;

public final class AdExpiredTask implements FailureListener {

    public final FullscreenAd fullscreenAd;

    public AdExpiredTask(FullscreenAd fullscreenAd) {
        this.fullscreenAd = fullscreenAd;
    }

    @Override
    public final void run() {
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdExpired(fullscreenAd);
        }
    }
}
