/*
 * Task that hides the owner's MRAID view by marking it not visible; a null adView makes the run a
 * no-op.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class MraidHideTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidHideTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null) {
            adView.setAdVisible(false);
        }
    }
}
