/*
 * Applies a started or stopped activity state to an ActivityRenderer. It records flag in
 * activityStarted and calls onActivityStarted or onActivityStopped every time. It calls
 * notifyActivityChanged only when the stored state differed.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ActivityRenderer;
import io.bidmachine.rendering.internal.FailureListener;

import kotlinx.coroutines.CoroutineScope;

public final class ChangeActivityTask implements FailureListener {

    @Override
    public final void run() {
        ActivityRenderer activityRenderer = (ActivityRenderer) renderer;
        boolean isActivityStarted = this.flag;
        // Computed before the field is overwritten. For example, stored false and flag true gives
        // true, while stored true and flag true gives false.
        boolean activityStateChanged = activityRenderer.activityStarted != isActivityStarted;
        // Written before the callbacks, so they run with the field already holding flag.
        activityRenderer.activityStarted = isActivityStarted;
        if (isActivityStarted) {
            activityRenderer.onActivityStarted();
        } else {
            activityRenderer.onActivityStopped();
        }
        // Notify only when the state actually changed.
        if (activityStateChanged) {
            activityRenderer.notifyActivityChanged(isActivityStarted);
        }
    }

    public final boolean flag;
    public final Object renderer;
    // Held for the lifetime of the task; not read here.
    public final CoroutineScope scope;

    public ChangeActivityTask(Object renderer, CoroutineScope scope, boolean flag) {
        this.renderer = renderer;
        this.flag = flag;
        this.scope = scope;
    }
}
