/*
 * Starts a monitor and a repeating scheduled task the first time c is told the feature is enabled.
 * c holds the TaskMonitor class lock and checks CrashGuard for both classes. It flips
 * TaskMonitor.started once, so later calls do nothing, and then schedules TaskScheduler.task.
 * Throwables go to CrashGuard.report and are not propagated.
 */
package androidx.compose.foundation.gestures;

import com.facebook.c_2;
import com.facebook.k;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import safety.CrashGuard;
import tasks.TaskMonitor;
import tasks.TaskScheduler;

public final class DelayedTaskInitializer implements com.facebook.internal.e_2.a_2 {
    /**
     * Adds the key's Long.hashCode to value and then multiplies: value 3, multiplier 31 and key 5
     * give (5 + 3) * 31 = 248.
     */
    public static int combineHash(int value, int multiplier, long key) {
        return (Long.hashCode(key) + value) * multiplier;
    }

    @Override
    public void c(boolean enabled) {
        if (enabled) {
            AtomicBoolean started = TaskMonitor.started;
            Class<TaskMonitor> cls = TaskMonitor.class;
            synchronized (cls) {
                if (CrashGuard.isDisabled(cls)) {
                    return;
                }
                try {
                    // Only the first call starts the monitor and schedules the periodic task.
                    if (!TaskMonitor.started.getAndSet(true)) {
                        c_2 instance = c_2.a;
                        if (k.c()) {
                            TaskMonitor.start();
                        }
                        int state = TaskScheduler.state;
                        // Returning here leaves started already set, so later calls do not attempt
                        // the schedule again.
                        if (CrashGuard.isDisabled(TaskScheduler.class)) {
                            return;
                        }
                        try {
                            // The task runs immediately, then waits 500 ms after each run finishes
                            // before the next one starts.
                            TaskScheduler.executor.scheduleWithFixedDelay(TaskScheduler.task, 0L, 500L, TimeUnit.MILLISECONDS);
                        } catch (Throwable th) {
                            CrashGuard.report(TaskScheduler.class, th);
                        }
                    }
                } catch (Throwable th2) {
                    CrashGuard.report(cls, th2);
                }
            }
        }
    }
}
