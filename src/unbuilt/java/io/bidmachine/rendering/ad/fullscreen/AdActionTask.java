/*
 * Task that forwards an ad action, with its options and info, to the FullscreenAd's callback. The
 * callback is read when the task runs, not when it is built, so whichever callback is set at that
 * moment gets the action, and a null callback makes the run do nothing.
 */
package io.bidmachine.rendering.ad.fullscreen;

import io.bidmachine.ads.networks.adaptiverendering.AdaptiveRenderingCallback;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.model.ActionInfo;
import io.bidmachine.util.ActionOptions;

public final class AdActionTask implements FailureListener {

    public final FullscreenAd fullscreenAd;

    public final ActionOptions options;

    public final ActionInfo info;

    public AdActionTask(FullscreenAd fullscreenAd,
                        ActionOptions options,
                        ActionInfo info) {
        this.fullscreenAd = fullscreenAd;
        this.options = options;
        this.info = info;
    }

    @Override
    public final void run() {
        AdaptiveRenderingCallback callback = fullscreenAd.callback;
        if (callback != null) {
            callback.onAdAction(fullscreenAd, options, info);
        }
    }
}
