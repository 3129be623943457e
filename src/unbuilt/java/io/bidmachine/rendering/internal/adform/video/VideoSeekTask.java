/*
 * Forwards the stored position to the current player's onFocusLoss. The call is skipped when the
 * controller has no player.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;

public final class VideoSeekTask implements FailureListener {
    public final VideoAdController controller;
    /**
     * A boxed Integer, so it may be null. It is handed to onFocusLoss unchanged.
     */
    public final Integer position;

    public VideoSeekTask(VideoAdController videoAdController, Integer num) {
        this.controller = videoAdController;
        this.position = num;
    }

    @Override
    public final void execute() {
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.onFocusLoss(this.position);
        }
    }
}
