/*
 * One Runnable that runs one of three unrelated jobs, chosen by the kind code, and keeps its
 * inputs in three untyped slots whose types depend on kind. Kind 0 builds a video player for a
 * VideoAdController, sets its listener, registers its view with the measurer and stores it on the
 * controller. It then starts preparation, either through the controller's dispatcher or by
 * queueing the controller. Kind 1 passes its three slots to Z3.a. Any other kind wraps the command
 * and params in a DispatchRunnable and hands it to the dispatcher's executor.
 */
package io.bidmachine.rendering.internal.adform.video;

import android.view.ViewGroup;

import com.inmobi.media.Jq;
import com.inmobi.media.Z3;

import dispatch.ClientRequest;
import dispatch.CommandDispatcher;

import io.bidmachine.RenderingUtils;
import io.bidmachine.ads.networks.gam_dynamic.DispatchRunnable;
import io.bidmachine.rendering.internal.adform.video.player.BaseVideoPlayer;
import io.bidmachine.rendering.internal.adform.video.player.PlayerFactory;
import io.bidmachine.rendering.measurer.VideoMeasurer;
import io.bidmachine.rendering.model.FileMediaSource;
import io.bidmachine.util.ErrorConverter;

public final class VideoDispatchTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The parameter order (first, second, third, kind) is not the field order. Callers must put
     * each value in the slot that the chosen case casts it from, or run throws ClassCastException.
     */
    public VideoDispatchTask(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final void run() {
        Object thirdArg = this.third;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (this.kind) {
            case 0:
                VideoAdController controller = (VideoAdController) firstArg;
                String vast = (String) secondArg;
                FileMediaSource mediaSource = (FileMediaSource) thirdArg;
                try {
                    // The listener is set and the view registered before controller.player is
                    // assigned. By the time the field is non-null, the player already has both.
                    BaseVideoPlayer videoPlayer = PlayerFactory.create(controller.context, vast);
                    videoPlayer.listener = controller.new PlayerListener();
                    VideoMeasurer videoMeasurer = controller.measurer;
                    if (videoMeasurer != null) {
                        videoMeasurer.registerAdView(videoPlayer.getView());
                    }
                    controller.player = videoPlayer;
                    // With asyncEnabled, the media source goes straight to the dispatcher,
                    // together with the controller's executor and a new PrepareTask. Otherwise the
                    // source is stored in pendingSource and the controller itself is added to
                    // taskQueue.
                    if (controller.settings.asyncEnabled) {
                        controller.dispatcher.dispatch(mediaSource, controller.executor, controller.new PrepareTask());
                    } else {
                        controller.pendingSource = mediaSource;
                        controller.taskQueue.enqueue(controller);
                    }
                    return;
                } catch (Throwable throwable) {
                    RenderingUtils.logError(throwable);
                    controller.reportError(ErrorConverter.fromThrowable(throwable));
                    return;
                }
            case 1:
                Z3.a((Z3) firstArg, (ViewGroup) secondArg, (Jq) thirdArg);
                return;
            // Handles every kind other than 0 and 1, so any unexpected kind value has its slots
            // cast as CommandDispatcher, Runnable and ClientRequest.Params.
            default:
                CommandDispatcher dispatcher = (CommandDispatcher) firstArg;
                Runnable command = (Runnable) secondArg;
                Object clientParams = (ClientRequest.Params) thirdArg;
                dispatcher.executor.execute(new DispatchRunnable(3, command, clientParams));
                return;
        }
    }
}
