/*
 * Chooses among three calls by kind. Kind 0 forwards the target to
 * HandleInvocationsFromAdViewer.V. Kind 1 reads the dependency held by a Component. Any other kind
 * forwards the target to w0.a.
 */
package com.unity3d.ads.core.domain;

import com.chartboost.sdk.impl.w0;

import components.Component;

import dependencies.Dependency;

import h40.a_2;

public final class SelectorFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public SelectorFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.V((HandleInvocationsFromAdViewer) this.target);
            case 1:
                // getValue() is called again on every invoke(). The cast throws ClassCastException
                // if the held value isn't a Dependency.
                return (Dependency) ((Component) this.target).dependency.getValue();
            default:
                return w0.a((w0) this.target);
        }
    }
}
