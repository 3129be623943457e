/*
 * Task that destroys the owner's MRAID view and then sets owner.adView to null, so the tasks here
 * that check adView for null do nothing afterwards; a second run only writes null again.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.rendering.internal.FailureListener;

public final class MraidDestroyTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidDestroyTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.adView != null) {
            owner.adView.destroy();
        }
        owner.adView = null;
    }
}
