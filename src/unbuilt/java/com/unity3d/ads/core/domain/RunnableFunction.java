/*
 * With kind 0, invoke() forwards the target to HandleInvocationsFromAdViewer.T. For any other kind
 * it runs the target as a Runnable, synchronously on the calling thread.
 */
package com.unity3d.ads.core.domain;

import h40.a_2;

import r30.i0_2;

public final class RunnableFunction implements a_2 {
    // Selects which of the wrapped calls invoke() performs.
    public final int kind;
    public final Object target;

    public RunnableFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return HandleInvocationsFromAdViewer.T((HandleInvocationsFromAdViewer) this.target);
            default:
                ((Runnable) this.target).run();
                // run() produces nothing, so this branch always returns the constant i0_2.a.
                return i0_2.a;
        }
    }
}
