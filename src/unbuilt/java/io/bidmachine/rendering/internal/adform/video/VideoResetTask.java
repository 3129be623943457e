/*
 * Stops the controller's current player and records the position where it stopped. Does nothing
 * when there is no player.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;

import kotlin.Unit;

public final class VideoResetTask implements FailureListener {
    public final VideoAdController controller;

    public VideoResetTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            try {
                // The steps run in a fixed order: clear startPending, stop playback, then store
                // getPosition in lastPosition. Any Throwable along the way is discarded, and the
                // steps already done stay done.
                baseVideoPlayer.startPending.set(false);
                baseVideoPlayer.stopPlayback();
                baseVideoPlayer.lastPosition = baseVideoPlayer.getPosition();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable unused) {
            }
        }
    }
}
