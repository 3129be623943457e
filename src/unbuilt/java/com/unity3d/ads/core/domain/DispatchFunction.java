/*
 * Stores a kind and two operands, and invoke() dispatches on kind. Kind 0 calls
 * HandleInvocationsFromAdViewer.d. Otherwise first is a DispatchLambda applied to second as a
 * CyviZaFragment, and its result is cast to ViewModelProvider.Factory.
 */
package com.unity3d.ads.core.domain;

import androidx.lifecycle.ViewModelProvider;

import com.unity3d.ads.core.data.model.AdObject;

import h40.a_2;

import consent.ui.DispatchLambda;

import cyviza.CyviZaFragment;

public final class DispatchFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The arguments go in the reverse of field order: second is the AdObject and first
                // is the handler, so callers must pass the handler as obj and the AdObject as
                // obj2.
                return HandleInvocationsFromAdViewer.d((AdObject) this.second, (HandleInvocationsFromAdViewer) this.first);
            default:
                return (ViewModelProvider.Factory) ((DispatchLambda) this.first).invoke((CyviZaFragment) this.second);
        }
    }
}
