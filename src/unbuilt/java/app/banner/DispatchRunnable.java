/*
 * Runs one of three deferred calls picked by kind, casting first and second to the types each case
 * expects. Kind 0 hands the container's layout to a BannerViewFactory, kind 1 forwards a DRM
 * listener to EventDispatcher.f, and any other kind passes a CompletionListener to the future's a
 * method.
 */
package app.banner;

import androidx.media3.exoplayer.drm.DrmSessionEventListener;

import app.concurrent.CompletionListener;
import app.mediation.levelplay.BannerViewFactory;

public final class DispatchRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public DispatchRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((BannerViewFactory) this.first).invoke(((BannerContainerImpl) this.second).layout);
                return;
            case 1:
                DrmSessionEventListener.EventDispatcher.f((DrmSessionEventListener.EventDispatcher) this.first,
                        (DrmSessionEventListener) this.second);
                return;
            default:
                com.google.common.util.concurrent.n future = (com.google.common.util.concurrent.n) this.first;
                future.a((CompletionListener) this.second);
                return;
        }
    }
}
