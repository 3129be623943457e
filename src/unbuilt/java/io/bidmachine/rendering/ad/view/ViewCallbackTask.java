/*
 * Task that runs one of two callbacks, chosen by kind. With kind 0 the target is an InlineAdView
 * whose listener, if non-null, gets onAdLoaded; with any other kind the target is a DeferredAction
 * that is executed.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;

public final class ViewCallbackTask implements Runnable {

    private static final int LOADED = 0;

    public final int kind;
    public final Object target;

    public ViewCallbackTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case LOADED -> {
                InlineAdView view = (InlineAdView) target;
                AdListener listener = view.listener;
                if (listener != null) {
                    listener.onAdLoaded(view);
                }
            }
            // The target must match the kind: a target that is not an InlineAdView with kind 0, or
            // not a DeferredAction with any other kind, throws ClassCastException.
            default -> {
                com.adsurge.adn.bridge.DeferredAction callback = (com.adsurge.adn.bridge.DeferredAction) target;
                callback.execute();
            }
        }
    }
}
