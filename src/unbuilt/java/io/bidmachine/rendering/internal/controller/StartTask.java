/*
 * Invokes start(action) on a Startable; the cast happens in run, so construction accepts any
 * object.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;

import kotlinx.coroutines.CoroutineScope;

public final class StartTask implements FailureListener {

    @Override
    public final void run() {
        ((io.bidmachine.rendering.internal.Startable) renderer).start(action);
    }

    /**
     * Forwarded as is to start, with no null or empty check.
     */
    public final String action;
    public final Object renderer;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;

    public StartTask(Object renderer, CoroutineScope scope, String action) {
        this.renderer = renderer;
        this.action = action;
        this.scope = scope;
    }
}
