/*
 * Task that empties an InlineAdView: it removes every child of the view's container, then every
 * child of the view itself.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.FailureListener;

public final class ViewClearTask implements FailureListener {

    public final InlineAdView view;

    public ViewClearTask(InlineAdView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.container.removeAllViews();
        view.removeAllViews();
    }
}
