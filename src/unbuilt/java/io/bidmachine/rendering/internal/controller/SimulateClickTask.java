/*
 * Calls simulateClick on a RendererAdapter with the stored ClickListener; renderer is typed Object
 * and cast only in run. When the task is built by SimulateClickCoroutine, renderer has already
 * passed a castOrNull check for RendererAdapter.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.iab.utils.ClickListener;
import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.RendererAdapter;

import kotlinx.coroutines.CoroutineScope;

public final class SimulateClickTask implements FailureListener {

    @Override
    public final void run() {
        ((RendererAdapter) renderer).simulateClick(listener);
    }

    public final Object renderer;
    /**
     * Passed through unchanged; this class never calls it directly.
     */
    public final ClickListener listener;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;

    public SimulateClickTask(Object renderer, CoroutineScope scope, ClickListener listener) {
        this.renderer = renderer;
        this.listener = listener;
        this.scope = scope;
    }
}
