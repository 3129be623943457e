/*
 * Task that asks the MRAID view's measurers to track each holder's container view against the
 * given container. It does nothing when the owner has no adView, and it skips any holder whose
 * measurer is null.
 */
package io.bidmachine.rendering.internal.adform.html;

import android.view.ViewGroup;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class ContainerMeasureTask implements FailureListener {

    public final MraidAdContainer owner;
    public final ViewGroup container;

    public ContainerMeasureTask(MraidAdContainer owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null) {
            if (adView.defaultHolder.measurer != null) {
                adView.defaultHolder.measurer.trackView(adView.defaultHolder.containerView, container);
            }
            // The expanded holder may be null, so it is checked before its measurer is used.
            if (adView.expandedHolder != null && adView.expandedHolder.measurer != null) {
                adView.expandedHolder.measurer.trackView(adView.expandedHolder.containerView, container);
            }
        }
    }
}
