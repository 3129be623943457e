/*
 * Tears down an AdPresenter's display. It stops the tracker, dismisses the overlay if one exists
 * and clears the element collection, then empties the container view and detaches it from its
 * parent.
 */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.util.ViewUtils;

public final class ContainerClearTask implements FailureListener {

    @Override
    public final void run() {
        io.bidmachine.rendering.internal.AdPresenter presenter = this.presenter;
        presenter.tracker.stop();
        ViewGroup container = presenter.container;
        io.bidmachine.rendering.internal.Overlay overlay = presenter.overlay;
        // overlay may be null, in which case only the remaining steps run.
        if (overlay != null) {
            overlay.dismiss();
        }
        presenter.elements.clear();
        // Empty the container and detach it from its parent.
        container.removeAllViews();
        ViewUtils.removeFromParent(container);
    }

    public final io.bidmachine.rendering.internal.AdPresenter presenter;

    public ContainerClearTask(io.bidmachine.rendering.internal.AdPresenter presenter) {
        this.presenter = presenter;
    }
}
