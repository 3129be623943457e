/*
 * Declares how ad images and video files are loaded. Bitmaps and videos each have a callback
 * method and a method that takes a continuation argument and returns a nullable Object, and every
 * load method takes a cookie object.
 */
package io.bidmachine.rendering;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;

import io.bidmachine.rendering.internal.adform.video.VideoAdController;
import io.bidmachine.rendering.model.FileMediaSource;
import io.bidmachine.rendering.model.MediaSource2;
import io.bidmachine.util.AdError2;
import io.bidmachine.util.ResultCallback;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y30.d;

public interface AssetLoader {

    void loadBitmap(@NotNull MediaSource2 mediaSource,
                    @NotNull Object failureCallbackCookie,
                    @NotNull LoadCallback<Bitmap> callback);

    @Nullable
    Object loadBitmapAsync(@NotNull MediaSource2 mediaSource, @NotNull Object failureCallbackCookie, @NotNull d continuation);

    void loadVideo(@NotNull FileMediaSource mediaSource, @NotNull Object failureCallbackCookie,
                   @NotNull VideoAdController.VideoLoadCallback callback);

    @Nullable
    Object loadVideoAsync(@NotNull FileMediaSource mediaSource, @NotNull Object failureCallbackCookie, @NotNull d continuation);

    /**
     * Unlike loadVideo, this reports through the generic LoadCallback, which is used raw here, so
     * its success type is unchecked.
     */
    void loadVideoWithCallback(@NotNull FileMediaSource mediaSource, @NotNull Object failureCallbackCookie,
                               @NotNull LoadCallback callback);

    /**
     * Takes the same kind of cookie object that each load method receives.
     */
    void cancelLoad(@NotNull Object failureCallbackCookie);

    interface LoadCallback<SuccessType> extends ResultCallback<SuccessType, AdError2> {

        @MainThread
        void onError(@NotNull AdError2 error);
    }
}
