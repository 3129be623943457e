/*
 * Task that tells the InlineAdView's listener the ad was dismissed, reading the listener when run
 * and doing nothing if it is null.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;

public final class AdViewDismissTask implements Runnable {

    public final InlineAdView view;

    public AdViewDismissTask(InlineAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        AdListener listener = view.listener;
        if (listener != null) {
            listener.onAdDismissed(view);
        }
    }
}
