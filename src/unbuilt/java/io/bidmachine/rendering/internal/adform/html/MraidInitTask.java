/*
 * Task that initializes the owner's MRAID view when one is present; with no adView it does
 * nothing.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class MraidInitTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidInitTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null) {
            adView.initialize();
        }
    }
}
