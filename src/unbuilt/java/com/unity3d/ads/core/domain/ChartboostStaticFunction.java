/*
 * Chooses between two static calls and stores no target. Kind 0 returns
 * HandleInvocationsFromAdViewer.r(); every other kind returns bl_2.Y().
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.impl.bl_2;

import h40.a_2;

public final class ChartboostStaticFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;

    public ChartboostStaticFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.r();
            default:
                return bl_2.Y();
        }
    }
}
