/*
 * Defers one of two two-argument calls. Kind 0 passes Listeners and a String to
 * LegacyShowUseCase.b. Any other kind passes a bl_2 and a List to bl_2.c.
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.impl.bl_2;
import com.unity3d.ads.core.data.model.Listeners;

import h40.a_2;

import java.util.List;

public final class ShowFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ShowFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The constructor does no type checks, so first and second must be supplied in the
                // order this branch casts them.
                return LegacyShowUseCase.b((Listeners) this.first, (String) this.second);
            default:
                return bl_2.c((bl_2) this.first, (List) this.second);
        }
    }
}
