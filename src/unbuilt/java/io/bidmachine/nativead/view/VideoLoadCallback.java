/*
 * Receives the outcome of a VideoLoadTask on behalf of a VideoAdView. On success it stores the
 * loaded file's Uri in the view's native media data, cast to VideoAdContent, when that data
 * exists. It calls onVideoLoaded whether or not the data exists. On failure it switches the view's
 * media kind to Image and clears its videoLoading flag.
 */
package io.bidmachine.nativead.view;

import android.net.Uri;

import io.bidmachine.core.AdLogger;
import io.bidmachine.nativead.AdContent;
import io.bidmachine.nativead.VideoAdContent;
import io.bidmachine.nativead.tasks.VideoLoadTask;

import org.jetbrains.annotations.NotNull;

public final class VideoLoadCallback implements VideoLoadTask.Callback {

    public final VideoAdView mediaView;

    public VideoLoadCallback(VideoAdView mediaView) {
        this.mediaView = mediaView;
    }

    @Override
    public void onLoaded(@NotNull VideoLoadTask task, @NotNull Uri file) {
        AdLogger.d("MediaView video is loaded");
        VideoAdView mediaView = this.mediaView;
        AdContent nativeMediaData = mediaView.getNativeMediaData();
        if (nativeMediaData != null) {
            VideoAdContent videoAd = (VideoAdContent) nativeMediaData;
            videoAd.videoUri = file;
        }
        mediaView.onVideoLoaded();
    }

    @Override
    public void onFailed(@NotNull VideoLoadTask task) {
        AdLogger.d("MediaView video is not loaded");
        VideoAdView mediaView = this.mediaView;
        mediaView.setMediaKind(MediaKind.Image);
        mediaView.videoLoading = false;
    }
}
