/*
 * Hands a tapped native video over to a full-screen player. The click reads the video file path
 * and current position from the video view and pauses inline playback. It then publishes the view
 * and its ad params through VideoPlayerActivity's static fields before starting that activity. The
 * companion's start helper logs the call, reports the intent to BrandSafetyUtils, and then starts
 * the activity.
 */
package io.bidmachine.nativead.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.TextureView
import android.view.View
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils
import com.safedk.android.utils.Logger
import io.bidmachine.core.AdLogger
import io.bidmachine.nativead.VideoAdContent

internal class VideoPlayClickListener(
    private val videoView: VideoAdView,
    private val textureView: TextureView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        with(videoView) {
            // If the content is not video, the URI has no path, or there is no player, the click
            // ends silently, with nothing logged or paused.
            val videoUri = (adContent as VideoAdContent?)?.videoUri ?: return
            val file = videoUri.path ?: return
            val mediaPlayer = this.mediaPlayer ?: return

            AdLogger.d("Video has been clicked")
            videoClickExternal = true
            // Playback resumes from zero unless the player is prepared and playing; for example, a
            // player at 12000 ms passes 12000 as the seek extra.
            var seekTo = 0
            if (isPlayerPrepared() && mediaPlayer.isPlaying) {
                seekTo = mediaPlayer.currentPosition
            }
            pausePlayback()

            val context = textureView.context
            // The full-screen player picks up the current view and its params from these statics
            val adParams = nativeAd?.getAdParams()
            VideoPlayerActivity.videoAdView = videoView
            VideoPlayerActivity.adParams = adParams
            val intent = Intent(textureView.context, VideoPlayerActivity::class.java)
            intent.putExtra("io.bidmachine.fileUri", file)
            intent.putExtra("io.bidmachine.seekTo", seekTo)
            try {
                // A non-Activity context needs the new-task flag to start an activity; any failure
                // of the start is only logged.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                safedkStartActivity(context, intent)
            } catch (e: Throwable) {
                AdLogger.logError(e)
            }
        }
    }

    companion object {

        @JvmStatic
        fun safedkStartActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            // A null intent returns right after the log line, so nothing is reported or started.
            if (intent == null) {
                return
            }
            BrandSafetyUtils.detectAdClick(intent, "io.bidmachine")
            context.startActivity(intent)
        }
    }
}
