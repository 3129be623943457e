/*
 * Wraps a task so that it runs only once the wrapper itself has been run enough times, for example
 * to join several callbacks.
 */
package io.bidmachine.rendering.utils;


import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class CountDownRunnable implements Runnable {

    public final Runnable task;
    public final AtomicInteger remaining;

    public CountDownRunnable(int count, @NotNull Runnable task) {
        this.task = task;
        remaining = new AtomicInteger(count);
    }

    @Override
    public final void run() {
        // The counter is atomic, so concurrent callers each consume one step. With count 3 the
        // first two calls return and the third runs the task; calls after that drive the count
        // negative and run the task again each time, and a count of zero or less runs it on the
        // first call.
        if (remaining.decrementAndGet() > 0) {
            return;
        }
        task.run();
    }
}
