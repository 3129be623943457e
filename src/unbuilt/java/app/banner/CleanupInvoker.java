/*
 * Runs one of three actions chosen by kind. Kind 0 tears down a banner container: it releases the
 * controller's active handle, passes the controller's scope, the controller and the container's
 * job to s40.k0_2.c, empties the pending actions and the view reference, and detaches the layout
 * from its parent. Kinds 1 and 2 delegate to static helpers and return their results.
 */
package app.banner;

import app.bannerui.BannerController;
import app.resource.Releasable;

import com.inmobi.media.Md;
import com.inmobi.media.z3_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

public final class CleanupInvoker implements h40.a_2 {
    public final int kind;
    public final Object target;

    public CleanupInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BannerContainerImpl bannerContainerImpl = (BannerContainerImpl) this.target;
                BannerController controller = bannerContainerImpl.dispatcher;
                Releasable handle = controller.activeHandle;
                if (handle != null) {
                    handle.release();
                }
                // Cleared even when it was already null, so a later run of this case finds no
                // handle to release a second time.
                controller.activeHandle = null;
                s40.k0_2.c(controller.scope, null);
                s40.k0_2.c(controller, null);
                s40.k0_2.c(bannerContainerImpl.job, null);
                bannerContainerImpl.pendingActions.clear();
                bannerContainerImpl.viewRef.clear();
                bannerContainerImpl.parent.removeView(bannerContainerImpl.layout);
                return r30.i0_2.a;
            case 1:
                return ServiceProvider.a0((UnityAdsModule) this.target);
            default:
                return z3_2.a((Md) this.target);
        }
    }
}
