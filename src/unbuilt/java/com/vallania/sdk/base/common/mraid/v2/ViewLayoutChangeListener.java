/*
 * Posts a LayoutChangedEvent on the controller's bus whenever the observed view's bounds change.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

import com.vallania.sdk.base.common.mraid.v2.event.LayoutChangedEvent;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final MraidViewController controller;

    public ViewLayoutChangeListener(MraidViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A layout pass that leaves all four edges unchanged, such as 0,0,320,50 before and after,
        // posts nothing.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        controller.eventBus.post(new LayoutChangedEvent());
    }
}
