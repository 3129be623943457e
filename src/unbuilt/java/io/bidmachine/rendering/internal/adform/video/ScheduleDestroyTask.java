/*
 * Does not release the player itself. It passes a new ReleasePlayerTask for the same controller to
 * MainThreadRunner.runOnMainThread, which carries out the destroy and the null reset.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.utils.MainThreadRunner;

public final class ScheduleDestroyTask implements FailureListener {
    public final VideoAdController controller;

    public ScheduleDestroyTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        MainThreadRunner.runOnMainThread(new ReleasePlayerTask(this.controller));
    }
}
