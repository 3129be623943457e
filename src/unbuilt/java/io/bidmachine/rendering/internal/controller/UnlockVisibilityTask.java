/*
 * Calls onComplete on a RenderStateListener when run, casting renderer at that moment.
 * LockVisibilityTask targets the same type but calls onStateChanged instead.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.utils.RenderStateListener;

import kotlinx.coroutines.CoroutineScope;

public final class UnlockVisibilityTask implements FailureListener {

    @Override
    public final void run() {
        ((RenderStateListener) renderer).onComplete();
    }

    public final Object renderer;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;

    public UnlockVisibilityTask(Object renderer, CoroutineScope scope) {
        this.renderer = renderer;
        this.scope = scope;
    }
}
