/*
 * Reacts to a change by forwarding the host's display state to its ad web view.
 */
package com.vallania.sdk.base.common.mraid;

import android.content.Context;

import com.vallania.sdk.base.common.mraid.v2.MraidContextTask;

public final class MraidStateListener extends MraidContextTask {

    public final MraidHost owner;

    public MraidStateListener(MraidHost owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void onChanged() {
        MraidHost host = owner;
        MraidDisplayState mraidState = host.displayState;
        MraidAdWebView mraidWebView = host.webView;
        if (mraidState == null) {
            return;
        }
        // Nothing is forwarded while there is no display state, or while its state value is
        // anything other than 4.
        if (mraidState.getState() != 4) {
            return;
        }
        mraidWebView.onDisplayStateChanged(mraidState);
    }
}
