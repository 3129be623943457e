/*
 * Defers one of two calls behind a no-argument invoke(). Kind 0 passes the stored target as an
 * AdObject to HandleInvocationsFromAdViewer.S. Any other kind passes it as an
 * EmbeddedBrowserActivity to EmbeddedBrowserActivity.c.
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity;
import com.unity3d.ads.core.data.model.AdObject;

import h40.a_2;

public final class AdObjectFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    /**
     * The target is cast only when invoke() runs, so a target whose type doesn't match kind fails
     * with ClassCastException at that point.
     */
    public final Object target;

    public AdObjectFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.S((AdObject) this.target);
            default:
                return EmbeddedBrowserActivity.c((EmbeddedBrowserActivity) this.target);
        }
    }
}
