/*
 * Forwards dialog callbacks to the controller's event bus: a close becomes a mode change with
 * value 2, and an open becomes an OpenEvent carrying the requested URL.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.mraid.MraidDialog;
import com.vallania.sdk.base.common.mraid.MraidEventListener;
import com.vallania.sdk.base.common.mraid.v2.event.ModeChangeEvent;
import com.vallania.sdk.base.common.mraid.v2.event.OpenEvent;

public final class MraidControllerListener implements MraidEventListener {

    public final MraidViewController controller;

    public MraidControllerListener(MraidViewController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClose() {
        controller.eventBus.post(new ModeChangeEvent(2));
    }

    @Override
    public final void onOpen(MraidDialog dialog, String url) {
        controller.eventBus.post(new OpenEvent(url));
        // The dialog is dismissed only after the event has been posted.
        dialog.dismiss();
    }
}
