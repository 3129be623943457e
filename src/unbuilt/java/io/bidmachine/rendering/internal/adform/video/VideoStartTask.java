/*
 * Calls skip on the controller's current player. When player is null, for example after
 * ReleasePlayerTask has cleared it, the task does nothing.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;

public final class VideoStartTask implements FailureListener {
    public final VideoAdController controller;

    public VideoStartTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.skip();
        }
    }
}
