/*
 * Toggles mute on a VideoAdView when clicked, ignoring clicks until its video is ready. Volume is
 * set to 1.0 or 0.0 on both channels. The muted flag flips even when mediaPlayer is null, in which
 * case only the flag and the button change. updateMuteButton then redraws the button from the new
 * flag value.
 */
package io.bidmachine.nativead.view;

import android.media.MediaPlayer;
import android.view.View;

public final class MuteClickListener implements View.OnClickListener {

    public final VideoAdView mediaView;

    public MuteClickListener(VideoAdView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onClick(View v) {
        VideoAdView mediaView = this.mediaView;
        if (!mediaView.isVideoReady()) {
            return;
        }
        // Toggle between muted and full volume
        if (mediaView.muted) {
            MediaPlayer mediaPlayer = mediaView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(1.0F, 1.0F);
            }
            mediaView.muted = false;
        } else {
            MediaPlayer mediaPlayer = mediaView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0.0F, 0.0F);
            }
            mediaView.muted = true;
        }
        mediaView.updateMuteButton();
    }
}
