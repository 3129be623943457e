/*
 * Task that has the controller attach its output to an InlineAdView's container and then marks the
 * view as attached.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.controller.RenderViewController;

public final class ViewAttachTask implements FailureListener {

    public final RenderViewController controller;
    public final InlineAdView view;

    public ViewAttachTask(RenderViewController controller, InlineAdView view) {
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void run() {
        controller.attachTo(view, view.container);
        // The flag is set before notifying, so anything that reacts to notifyAttached or
        // onAttached already sees attached as true.
        view.attached = true;
        view.attachment.notifyAttached();
        view.onAttached();
    }
}
