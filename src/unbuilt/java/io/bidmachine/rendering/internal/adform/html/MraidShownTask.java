/*
 * Task that tells the default holder's measurer the MRAID view was shown; it does nothing when
 * adView or that measurer is null.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.iab.mraid.MraidAdView;
import io.bidmachine.rendering.internal.FailureListener;

public final class MraidShownTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidShownTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        MraidAdView adView = owner.adView;
        if (adView != null && adView.defaultHolder.measurer != null) {
            adView.defaultHolder.measurer.onShown();
        }
    }
}
