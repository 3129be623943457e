/*
 * Holds a target and a kind. With kind 0, invoke() calls HandleInvocationsFromAdViewer.o on the
 * target; any other kind calls bl_2.r on it.
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.impl.bl_2;

import h40.a_2;

public final class BoostFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public BoostFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Every kind other than 0, not only 1, takes the default branch.
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.o((HandleInvocationsFromAdViewer) this.target);
            default:
                return bl_2.r((bl_2) this.target);
        }
    }
}
