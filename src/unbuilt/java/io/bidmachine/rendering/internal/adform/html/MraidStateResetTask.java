/*
 * Task that puts the owner's MRAID view into the expanded state unless it is already expanded. It
 * moves the view into the expanded holder's container if the view is not already a child there,
 * then clears the pending-expand flag and sets the state to EXPANDED. After that it cancels the
 * engaged-click detector's timer job, updates the detector's state, and tells the expanded
 * measurer the view was shown.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.iab.mraid.MraidContainerView;
import io.bidmachine.iab.mraid.MraidViewState;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.detector.engagedclick.EngagedClickDetector;
import io.bidmachine.util.ViewUtils;

import s40.d2_2;

public final class MraidStateResetTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidStateResetTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        // The state is set to EXPANDED below, so a second run finds it already expanded and does
        // nothing.
        if (adView != null && adView.viewState != MraidViewState.EXPANDED) {
            if (adView.expandedHolder != null) {
                MraidContainerView adPlacement = adView.expandedHolder.containerView;

                if (adPlacement != null && !ViewUtils.isChildOf(adView, adPlacement)) {
                    try {
                        // Android's addView throws if the child already has a parent, so the view
                        // is detached first; a failure here is ignored and the add is still tried.
                        ViewUtils.removeFromParent(adView);
                    } catch (Throwable ignored) {
                        // a failure while detaching from the parent is ignored
                    }
                    ViewUtils.addView(adPlacement, adView, null, 2);
                }
            }
            adView.expandPending.set(false);
            adView.setViewState(MraidViewState.EXPANDED);

            EngagedClickDetector detector = adView.engagedClickDetector;
            if (detector != null) {
                d2_2 timerJob = detector.timerJob;
                if (timerJob != null) {
                    timerJob.cancel(null);
                }
                // Cleared after the job is cancelled, so no stale job is left on the detector.
                detector.timerJob = null;
                detector.updateState(1);
            }
            if (adView.expandedHolder != null && adView.expandedHolder.measurer != null) {
                adView.expandedHolder.measurer.onShown();
            }
        }
    }
}
