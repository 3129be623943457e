/*
 * Runs one of three actions chosen by kind. Kind 0 brings the container's weakly held view to the
 * front of its layout and does nothing once that view is gone. The other kinds hand the target to
 * static helpers.
 */
package app.banner;

import android.view.View;

import com.ironsource.z9_2;

import io.bidmachine.AdResponse;

public final class ViewFrontRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ViewFrontRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerContainerImpl bannerContainerImpl = (BannerContainerImpl) this.target;
                // get() returns null after collection or after clear(), as CleanupInvoker's kind 0
                // does.
                View view = bannerContainerImpl.viewRef.get();
                if (view != null) {
                    bannerContainerImpl.layout.bringChildToFront(view);
                    return;
                }
                return;
            case 1:
                z9_2.g((z9_2) this.target);
                return;
            default:
                AdResponse.h((AdResponse) this.target);
                return;
        }
    }
}
