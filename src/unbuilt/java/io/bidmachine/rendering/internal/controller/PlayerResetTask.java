/*
 * Stores any object and, when run, casts it to Resettable and calls reset; a wrong type surfaces
 * as a ClassCastException only at run time.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;

public final class PlayerResetTask implements FailureListener {

    @Override
    public final void run() {
        ((io.bidmachine.rendering.internal.Resettable)target).reset();
    }

    public final Object target;

    public PlayerResetTask(Object target) {
        this.target = target;
    }
}
