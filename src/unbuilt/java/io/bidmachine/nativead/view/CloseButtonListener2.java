/*
 * Handles a click on the video player's close control. When the activity has a listener, it
 * reports the playback position to it, cast as VideoAdView. The position is 0 if no video view
 * exists or nothing is playing. It then clears the static shared listener, posts work for the
 * activity to the UI thread and finishes the activity.
 */
package io.bidmachine.nativead.view;

import android.view.View;
import android.widget.VideoView;

public final class CloseButtonListener2 implements View.OnClickListener {

    public final VideoPlayerActivity activity;

    public CloseButtonListener2(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VideoPlayerActivity activity = this.activity;
        VideoPlayerActivity.Listener listener = activity.listener;
        if (listener != null) {
            VideoView videoView = activity.videoView;
            int position = 0;
            if (videoView != null && videoView.isPlaying()) {
                position = videoView.getCurrentPosition();
            }
            ((VideoAdView) listener).onPlayerClosed(position, false);
        }
        VideoPlayerActivity.sharedListener = null;
        this.activity.runOnUiThread(new androidx.activity.b_2(this.activity, 4));
        this.activity.finish();
    }
}
