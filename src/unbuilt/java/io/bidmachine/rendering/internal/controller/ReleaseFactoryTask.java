/*
 * Defers a release: target is kept untyped until run, which casts it to RenderDelegate and calls
 * release on whichever thread invokes run.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;

public final class ReleaseFactoryTask implements FailureListener {

    @Override
    public final void run() {
        ((io.bidmachine.rendering.internal.RenderDelegate) target).release();
    }

    public final Object target;

    public ReleaseFactoryTask(Object target) {
        this.target = target;
    }
}
