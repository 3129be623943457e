/*
 * The second step of ScheduleCoroutine, passed to MainThreadRunner. It casts the stored element to
 * Schedulable and calls schedule with the delay captured when the coroutine ran.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.Schedulable;

import kotlinx.CoroutineScope;

public final class ScheduleCoroutineAction implements FailureListener {
    public final Object schedulable;
    public final long delay;
    public final CoroutineScope scope;

    public ScheduleCoroutineAction(Object obj, CoroutineScope coroutineScope, long delay) {
        this.schedulable = obj;
        // The delay is stored exactly as received, with no conversion or bounds check, and used
        // only as the argument to schedule.
        this.delay = delay;
        this.scope = coroutineScope;
    }

    @Override
    public final void execute() {
        ((Schedulable) this.schedulable).schedule(this.delay);
    }
}
