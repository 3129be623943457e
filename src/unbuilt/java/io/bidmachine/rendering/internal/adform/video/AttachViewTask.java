/*
 * Registers the controller's current player view for tracking against the host view group, through
 * the controller's VideoMeasurer. Runs only when both a measurer and a player are present.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.FailureListener;
import io.bidmachine.rendering.internal.adform.video.player.PlayerView;
import io.bidmachine.rendering.measurer.VideoMeasurer;

public final class AttachViewTask implements FailureListener {
    public final VideoAdController controller;
    public final ViewGroup hostView;

    public AttachViewTask(VideoAdController videoAdController, ViewGroup viewGroup) {
        this.controller = videoAdController;
        this.hostView = viewGroup;
    }

    @Override
    public final void execute() {
        VideoAdController videoAdController = this.controller;
        PlayerView playerView = videoAdController.player;
        VideoMeasurer videoMeasurer = videoAdController.measurer;
        // Either one can be null, for example before VideoDispatchTask stores a player or after
        // ReleasePlayerTask clears it. In that case the task does nothing.
        if (videoMeasurer == null || playerView == null) {
            return;
        }
        videoMeasurer.trackAdView(playerView.getView(), this.hostView);
    }
}
