/*
 * Passes the stored volume to the current player's onFocusGain. The call is skipped when the
 * controller has no player.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;

public final class VideoVolumeTask implements FailureListener {
    public final VideoAdController controller;
    /**
     * A boxed value that may be null. It is forwarded to onFocusGain without any range check.
     */
    public final Integer volume;

    public VideoVolumeTask(VideoAdController videoAdController, Integer num) {
        this.controller = videoAdController;
        this.volume = num;
    }

    @Override
    public final void execute() {
        BaseVideoPlayer baseVideoPlayer = this.controller.player;
        if (baseVideoPlayer != null) {
            baseVideoPlayer.onFocusGain(this.volume);
        }
    }
}
