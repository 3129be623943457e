/*
 * Captures two operands for a deferred call chosen by kind. Kind 0 passes a LegacyLoadUseCase and
 * a LoadResult.Failure to LegacyLoadUseCase.a. Any other kind passes a StartCallback and a
 * StartError to zg_2.a.
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.callbacks.StartCallback;
import com.chartboost.sdk.events.StartError;
import com.chartboost.sdk.impl.zg_2;
import com.unity3d.ads.core.data.model.LoadResult;

import h40.a_2;

public final class LoadFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public LoadFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Both operands are cast only when invoke() runs, so types that don't match the
                // kind surface then as ClassCastException.
                return LegacyLoadUseCase.a((LegacyLoadUseCase) this.first, (LoadResult.Failure) this.second);
            default:
                return zg_2.a((StartCallback) this.first, (StartError) this.second);
        }
    }
}
