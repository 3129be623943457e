/*
 * Destroys the controller's current player, if there is one, and then clears the controller's
 * player field.
 */
package io.bidmachine.rendering.internal.adform.video;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.PlayerView;

public final class ReleasePlayerTask implements FailureListener {
    public final VideoAdController controller;

    public ReleasePlayerTask(VideoAdController videoAdController) {
        this.controller = videoAdController;
    }

    @Override
    public final void execute() {
        VideoAdController videoAdController = this.controller;
        PlayerView playerView = videoAdController.player;
        if (playerView != null) {
            playerView.destroy();
        }
        // The field is cleared even when it was already null. The tasks that check player for
        // null, such as AttachViewTask, then do nothing.
        videoAdController.player = null;
    }
}
