/*
 * Task that closes the expanded state of the owner's MRAID view, doing nothing when the owner has
 * no adView.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class MraidCloseTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidCloseTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null) {
            adView.closeExpanded();
        }
    }
}
