/*
 * With kind 0, invoke() forwards the target to HandleInvocationsFromAdViewer.w. For any other kind
 * it builds a diagnostic message from the target, read as an Exception.
 */
package com.unity3d.ads.core.domain;

import android.util.SparseArray;

import h40.a_2;

import io.bidmachine.iab.mraid.MraidActivity;

public final class ExceptionMessageFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public ExceptionMessageFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.w((HandleInvocationsFromAdViewer) this.target);
            default:
                // Concatenation uses the exception's toString(), so the text carries its class
                // name and message. A null target yields the text null rather than throwing.
                Exception ex = (Exception) this.target;
                SparseArray sparseArray = MraidActivity.f;
                return "Exception during showing MraidInterstitial in MraidActivity: " + ex;
        }
    }
}
