/*
 * Defers one of two calls on a stored value. Kind 0 passes a NativeAdImpl to
 * NativeAdImpl.resolveNativeAd, and any other kind passes an AdObject to
 * HandleInvocationsFromAdViewer.Q.
 */
package com.moloco.sdk.internal.publisher.nativead;

import com.unity3d.ads.core.data.model.AdObject;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class NativeAdSupplier implements h40.a_2 {
    public final int kind;
    public final Object value;

    /**
     * The value must match the kind because invoke casts it. A mismatched pair fails with
     * ClassCastException, but only when invoked.
     */
    public NativeAdSupplier(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return NativeAdImpl.resolveNativeAd((NativeAdImpl) this.value);
            default:
                return HandleInvocationsFromAdViewer.Q((AdObject) this.value);
        }
    }
}
