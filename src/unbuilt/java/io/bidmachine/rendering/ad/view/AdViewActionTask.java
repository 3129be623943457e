/*
 * Task that forwards an action, with its options and info, to the InlineAdView's listener. The
 * listener is read from the view when run, so a listener set after the task was built still gets
 * the action, and a null listener makes the run a no-op.
 */
package io.bidmachine.rendering.ad.view;

import io.bidmachine.rendering.ad.AdListener;
import io.bidmachine.rendering.model.ActionInfo;
import io.bidmachine.util.ActionOptions;

public final class AdViewActionTask implements Runnable {

    public final InlineAdView view;

    public final ActionOptions options;

    public final ActionInfo info;

    public AdViewActionTask(InlineAdView view, ActionOptions options, ActionInfo info) {
        this.view = view;
        this.options = options;
        this.info = info;
    }

    @Override
    public final void run() {
        AdListener listener = view.listener;
        if (listener != null) {
            listener.onAdAction(view, options, info);
        }
    }
}
