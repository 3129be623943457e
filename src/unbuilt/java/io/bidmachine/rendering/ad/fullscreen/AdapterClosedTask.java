/*
 * Task that reports the ad as closed by calling onAdClosed on the FullscreenAd's callback, which
 * is read when run; a null callback makes it a no-op.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;

public final class AdapterClosedTask implements FailureListener {

    public final FullscreenAd fullscreenAd;

    public AdapterClosedTask(FullscreenAd fullscreenAd) {
        this.fullscreenAd = fullscreenAd;
    }

    @Override
    public final void run() {
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdClosed(fullscreenAd);
        }
    }
}
