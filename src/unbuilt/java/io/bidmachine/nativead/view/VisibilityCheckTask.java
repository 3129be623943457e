/*
 * Runs on a timer to check whether a VideoAdView is on screen and, while its video plays, to
 * report playback progress by quartile. A run stops the view's visibility timer if the view has
 * been released. If the view is not visible, it hands a runnable to HandlerHolder and returns.
 * Otherwise it advances quartile tracking and then posts a different runnable. Any exception
 * thrown during a run stops the timer.
 */
package io.bidmachine.nativead.view;

import android.graphics.Rect;
import android.media.MediaPlayer;

import com.ironsource.aj_2;

import io.bidmachine.core.AdLogger;
import io.bidmachine.core.HandlerHolder;
import io.bidmachine.iab.vast.TrackingEvent;

import java.util.TimerTask;

public final class VisibilityCheckTask extends TimerTask {

    public final VideoAdView mediaView;

    public VisibilityCheckTask(VideoAdView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void run() {
        try {
            if (mediaView.released) {
                mediaView.stopVisibilityTimer();
                return;
            }
            Rect globalRect = new Rect();
            boolean isVisibleRect = mediaView.getGlobalVisibleRect(globalRect);
            boolean isShown = mediaView.isShown();
            boolean hasWindowFocus = mediaView.hasWindowFocus();

            // A view counts as visible only if it has a visible global rectangle, is shown, and
            // its window has focus; failing any one takes the hidden path.
            boolean isViewVisible = isVisibleRect && isShown && hasWindowFocus;
            if (!isViewVisible) {
                HandlerHolder.post(new androidx.dynamicanimation.animation.b_2(mediaView, 4));
                return;
            }
            // IllegalStateException from the player queries is caught here and stops the timer;
            // any other error reaches the outer catch, which does the same.
            try {
                MediaPlayer mediaPlayer = mediaView.mediaPlayer;
                if (mediaPlayer != null && mediaView.isVideoReady() && !mediaView.released && mediaPlayer.isPlaying()) {
                    // The duration is read from the player once and cached on the view; a zero
                    // result is retried on the next run, and the check below avoids dividing by
                    // it.
                    if (mediaView.videoDuration == 0) {
                        mediaView.videoDuration = mediaPlayer.getDuration();
                    }
                    if (mediaView.videoDuration != 0) {
                        // Example: a duration of 20000 ms and a position of 5200 ms give
                        // 5200*100/20000 = 26. With quartileIndex 1 the threshold is 25, so the
                        // first quartile is logged and tracked and quartileIndex becomes 2. At
                        // most one step advances per run, so a quartile passed between runs is
                        // still reported in order on later runs.
                        int durationInPercent = ((mediaPlayer.getCurrentPosition() * 100) / mediaView.videoDuration);
                        // Each quartile spans 25% of the video
                        if (durationInPercent >= (mediaView.quartileIndex * 25)) {
                            if (mediaView.quartileIndex == 0) {
                                AdLogger.log(new VideoStartedMessage(durationInPercent));
                                mediaView.trackEvent(TrackingEvent.start);
                            } else if (mediaView.quartileIndex == 1) {
                                AdLogger.log(new VideoFirstQuartileMessage(durationInPercent));
                                mediaView.trackEvent(TrackingEvent.firstQuartile);
                            } else if (mediaView.quartileIndex == 2) {
                                AdLogger.log(new VideoMidpointMessage(durationInPercent));
                                mediaView.trackEvent(TrackingEvent.midpoint);
                            } else if (mediaView.quartileIndex == 3) {
                                AdLogger.log(new VideoThirdQuartileMessage(durationInPercent));
                                mediaView.trackEvent(TrackingEvent.thirdQuartile);
                            }
                            // Past index 3 no event fires, but the index still grows whenever the
                            // percentage reaches the next multiple of 25.
                            mediaView.quartileIndex++;
                        }
                    }
                }
                AdLogger.d("MediaView is on screen");
                HandlerHolder.post(new aj_2(mediaView, 2));

            } catch (IllegalStateException exception) {
                mediaView.stopVisibilityTimer();
            }
        } catch (Throwable exception) {
            mediaView.stopVisibilityTimer();
        }
    }
}
