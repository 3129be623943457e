/*
 * Calls restart on the controller's current player. A null player, as left by ReleasePlayerTask,
 * turns the task into a no-op.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;

public final class VideoStopTask implements FailureListener {
    public final VideoAdController controller;

    public VideoStopTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        // The field is read once into a local, so the null check and the call use the same player.
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.restart();
        }
    }
}
