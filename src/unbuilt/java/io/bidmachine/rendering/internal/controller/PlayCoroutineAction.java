/*
 * The second step of PlayCoroutine, passed to MainThreadRunner. It casts the stored element to
 * Playable and calls play.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.Playable;

import kotlinx.CoroutineScope;

public final class PlayCoroutineAction implements FailureListener {
    public final Object playable;
    public final CoroutineScope scope;

    public PlayCoroutineAction(Object obj, CoroutineScope coroutineScope) {
        this.playable = obj;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        ((Playable) this.playable).play();
    }
}
