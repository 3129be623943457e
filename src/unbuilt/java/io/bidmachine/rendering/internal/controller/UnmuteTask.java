/*
 * Calls unmute(volume) on a VolumeRenderer when run; renderer is stored as Object and cast only
 * then.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.VolumeRenderer;

import kotlinx.coroutines.CoroutineScope;

public final class UnmuteTask implements FailureListener {

    @Override
    public final void run() {
        ((VolumeRenderer) renderer).unmute(volume);
    }

    public final Object renderer;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;
    /**
     * Boxed and nullable; the value is handed to unmute without unboxing.
     */
    public final Integer volume;

    public UnmuteTask(Object renderer, CoroutineScope scope, Integer volume) {
        this.renderer = renderer;
        this.volume = volume;
        this.scope = scope;
    }
}
