/*
 * Task that fires the MRAID ready event when the conditions allow it, and makes the ad view
 * visible.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class MraidReadyTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidReadyTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null) {
            // the ready event is fired at most once
            if (adView.readyRequested.compareAndSet(false, true) && adView.pageLoaded.get()
                    && adView.readyFired.compareAndSet(false, true)) {
                adView.defaultHolder.evaluateJs("mraid.fireReadyEvent();");
            }
            // Runs on every call that has a non-null adView, whether or not the event fired.
            adView.setAdVisible(true);
        }
    }
}
