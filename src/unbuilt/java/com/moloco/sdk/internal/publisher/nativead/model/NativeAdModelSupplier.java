/*
 * Defers one of two calls on a stored value. Kind 0 passes a NativeAdModel to
 * NativeAdModel.resolveModel, and any other kind passes the value, cast to h40.a_2, to
 * WebViewFactory.create.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview.WebViewFactory;

public final class NativeAdModelSupplier implements h40.a_2 {
    public final int kind;
    public final Object value;

    /**
     * The value must match the kind, or the cast in invoke throws ClassCastException.
     */
    public NativeAdModelSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NativeAdModel.resolveModel((NativeAdModel) this.value);
            default:
                return WebViewFactory.create((h40.a_2) this.value);
        }
    }
}
