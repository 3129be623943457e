/*
 * The second step of ProgressCoroutine, passed to MainThreadRunner. It casts the stored element to
 * ProgressTarget and calls updateProgress with the captured values.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.ProgressTarget;

import kotlinx.CoroutineScope;

public final class ProgressCoroutineAction implements FailureListener {
    public final Object target;
    public final long startTime;
    public final long $duration;
    public final float $fraction;
    public final CoroutineScope scope;

    public ProgressCoroutineAction(Object obj, CoroutineScope coroutineScope, long startTime, long duration, float fraction) {
        this.target = obj;
        this.startTime = startTime;
        this.$duration = duration;
        this.$fraction = fraction;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        ProgressTarget progressTarget = (ProgressTarget) this.target;
        long duration = this.$duration;
        // The argument order differs from the constructor: fraction first, then startTime and
        // duration. For example, fraction 0.5, start 1000 and duration 4000 give
        // updateProgress(0.5f, 1000, 4000).
        progressTarget.updateProgress(this.$fraction, this.startTime, duration);
    }
}
