/*
 * Picks one of two static calls and holds no target. Kind 0 returns
 * HandleInvocationsFromAdViewer.N(); other kinds return mk_2.a().
 */
package com.unity3d.ads.core.domain;

import com.inmobi.media.mk_2;

import h40.a_2;

public final class InMobiStaticFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;

    public InMobiStaticFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.N();
            default:
                return mk_2.a();
        }
    }
}
