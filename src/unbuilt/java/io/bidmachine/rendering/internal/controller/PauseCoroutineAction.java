package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.Playable;

import kotlinx.CoroutineScope;

/**
 * Main-thread step that pauses the target. The object must be a Playable, or execute throws.
 */
public final class PauseCoroutineAction implements FailureListener {
    public final Object playable;
    public final CoroutineScope scope;

    public PauseCoroutineAction(Object obj, CoroutineScope coroutineScope) {
        this.playable = obj;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        ((Playable) this.playable).pause();
    }
}
