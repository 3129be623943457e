/*
 * Defers one of two two-argument calls by taskId: selector 0 passes the manager and a WebView to
 * DtbOmSdkSessionManager.i, and any other value passes a ComponentCallback and a ComponentError to
 * f.a.
 */
package com.amazon.device.ads;

import android.webkit.WebView;

import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.f;
import com.vallania.sdk.flow.model.ComponentError;

public final class OmSdkSessionTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public OmSdkSessionTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // Both target and argument are cast here, so each must be the type the selector expects,
        // or run throws ClassCastException.
        switch (this.taskId) {
            case 0:
                DtbOmSdkSessionManager.i((DtbOmSdkSessionManager) this.target, (WebView) this.argument);
                return;
            default:
                f.a((IComponent.ComponentCallback) this.target, (ComponentError) this.argument);
                return;
        }
    }
}
