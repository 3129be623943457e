/*
 * Two-way Runnable: kind 0 passes the target to DefaultPreloadManager.h, and every other kind
 * passes it to DTBAdMRAIDBannerController.t; both are static calls that take the target as their
 * only argument.
 */
package androidx.media3.exoplayer.source.preload;

import com.amazon.device.ads.DTBAdMRAIDBannerController;

public final class PreloadReleaseRunnable implements Runnable {
    // Selects which of the merged callbacks run() performs.
    public final int kind;
    public final Object target;

    public PreloadReleaseRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DefaultPreloadManager.h((DefaultPreloadManager) this.target);
                return;
            default:
                DTBAdMRAIDBannerController.t((DTBAdMRAIDBannerController) this.target);
                return;
        }
    }
}
