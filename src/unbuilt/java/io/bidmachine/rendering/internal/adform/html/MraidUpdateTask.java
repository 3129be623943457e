/*
 * Task that calls the owner's update only while the owner still has an adView, so it does nothing
 * after MraidDestroyTask has run.
 */
package io.bidmachine.rendering.internal.adform.html;

import io.bidmachine.rendering.internal.FailureListener;

public final class MraidUpdateTask implements FailureListener {

    public final MraidAdContainer owner;

    public MraidUpdateTask(MraidAdContainer owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.adView != null) {
            owner.update();
        }
    }
}
