/*
 * The second step of RepeatCoroutine, passed to MainThreadRunner. It casts the stored element to
 * Repeatable and calls restart on it.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.Repeatable;

import kotlinx.CoroutineScope;

public final class RepeatCoroutineAction implements FailureListener {
    public final Object repeatable;
    public final CoroutineScope scope;

    public RepeatCoroutineAction(Object obj, CoroutineScope coroutineScope) {
        this.repeatable = obj;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        ((Repeatable) this.repeatable).restart();
    }
}
