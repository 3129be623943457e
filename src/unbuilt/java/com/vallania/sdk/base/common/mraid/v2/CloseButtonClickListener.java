/*
 * Turns clicks on the controller's close button into a CloseButtonClickEvent on the controller's
 * event bus; clicks from any other view it is attached to are ignored.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.view.View;

import com.vallania.sdk.base.common.mraid.v2.event.CloseButtonClickEvent;

public final class CloseButtonClickListener implements View.OnClickListener {

    public final MraidViewController controller;

    public CloseButtonClickListener(MraidViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        MraidViewController controller = this.controller;
        if (view != controller.closeButton) {
            return;
        }
        controller.eventBus.post(new CloseButtonClickEvent());
    }
}
