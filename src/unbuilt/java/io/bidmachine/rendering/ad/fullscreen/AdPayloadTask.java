/*
 * Task that hands an AdPayload to the FullscreenAd's callback through onAdPayload; the callback is
 * read when run, and nothing happens if it is null at that point.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.model.AdPayload;

public final class AdPayloadTask implements FailureListener {

    public final FullscreenAd fullscreenAd;
    public final AdPayload payload;

    public AdPayloadTask(FullscreenAd fullscreenAd, AdPayload payload) {
        this.fullscreenAd = fullscreenAd;
        this.payload = payload;
    }

    @Override
    public final void run() {
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdPayload(fullscreenAd, payload);
        }
    }
}
