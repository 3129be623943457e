/*
 * Task that reports a RenderingError to the FullscreenAd's callback, reading the callback when
 * run; if it is null by then, the error is dropped.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.model.RenderingError;

public final class AdErrorTask implements FailureListener {

    public final FullscreenAd fullscreenAd;
    public final RenderingError error;

    public AdErrorTask(FullscreenAd fullscreenAd, RenderingError error) {
        this.fullscreenAd = fullscreenAd;
        this.error = error;
    }

    @Override
    public final void run() {
        // The callback is read once into a local, so the null check and the call use the same
        // reference.
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdError(fullscreenAd, error);
        }
    }
}
