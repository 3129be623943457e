/*
 * Zero-argument callback that holds one captured object and a case number; invoke casts the object
 * to the type that case expects and passes it to one of three static methods.
 */
package androidx.compose.foundation.gestures;

import android.content.Context;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import functions.Function0;

public final class c2_2 implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    /**
     * The index chosen here decides the cast in invoke, so pairing a target with the wrong index
     * makes that cast fail with ClassCastException.
     */
    public c2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return Scrollable2DNode.b((Scrollable2DNode) this.c);
            case 1:
                return com.moloco.sdk.internal.error.crash.delivery.b_2.e((Context) this.c);
            // Any index other than 0 or 1 lands here, so 2 and 7 both call
            // HandleInvocationsFromAdViewer.h.
            default:
                return HandleInvocationsFromAdViewer.h((HandleInvocationsFromAdViewer) this.c);
        }
    }
}
