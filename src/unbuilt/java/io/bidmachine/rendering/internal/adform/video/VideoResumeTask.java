/*
 * Marks the controller's player as prepared and starts or resumes it. Any exception goes to the
 * player's own handleError instead of propagating.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;
import io.bidmachine.util.ErrorConverter;

public final class VideoResumeTask implements FailureListener {
    public final VideoAdController controller;

    public VideoResumeTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            try {
                baseVideoPlayer.prepared = true;
                // When released is set, the position passed on is the stored duration. For
                // example, a duration of 30000 gives position 30000. Otherwise null is passed, and
                // startOrResume chooses the position itself.
                Long position = baseVideoPlayer.released.get() ? Long.valueOf(baseVideoPlayer.duration) : null;
                baseVideoPlayer.startPending.set(true);
                baseVideoPlayer.startOrResume(false, position);
            } catch (Exception exc) {
                baseVideoPlayer.handleError(ErrorConverter.fromThrowable(exc));
            }
        }
    }
}
