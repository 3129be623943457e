/*
 * Chooses by kind. Kind 0 builds a new OrtbBidClientImpl through
 * OrtbModule.createBidClient$lambda$1, and OrtbModule uses this for its client delegate. Any other
 * kind returns HandleInvocationsFromAdViewer.H().
 */
package com.moloco.sdk.internal.ortb;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

public final class OrtbClientSupplier implements h40.a_2 {
    public final int kind;

    public OrtbClientSupplier(int kind) {
        this.kind = kind;
    }

    @Override // h40.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return OrtbModule.createBidClient$lambda$1();
            default:
                return HandleInvocationsFromAdViewer.H();
        }
    }
}
