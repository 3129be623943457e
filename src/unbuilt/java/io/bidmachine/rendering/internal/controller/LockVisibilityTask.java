/*
 * Passes flag to onStateChanged on a RenderStateListener, casting renderer only when run. When the
 * task is built by LockVisibilityCoroutine, renderer has already passed a castOrNull check for
 * that type.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.utils.RenderStateListener;

import kotlinx.coroutines.CoroutineScope;

public final class LockVisibilityTask implements FailureListener {

    @Override
    public final void run() {
        ((RenderStateListener) renderer).onStateChanged(flag);
    }

    public final Object renderer;
    /**
     * Forwarded unchanged to onStateChanged.
     */
    public final boolean flag;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;

    public LockVisibilityTask(Object renderer, CoroutineScope scope, boolean flag) {
        this.renderer = renderer;
        this.flag = flag;
        this.scope = scope;
    }
}
