/*
 * Performs one of three actions chosen by kind. Kind 0 hides the container layout (8 is View.GONE)
 * and then dispatches VisibilityChanged(false). Kind 1 and the default return the result of a
 * static helper on the target.
 */
package app.banner;

import app.bannerui.BannerEvent;

import com.applovin.mediation.adapters.ChartboostMediationAdapterS;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

public final class ViewActionInvoker implements h40.a_2 {
    public final int kind;
    public final Object target;

    public ViewActionInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BannerContainerImpl bannerContainerImpl = (BannerContainerImpl) this.target;
                // Mirrors ShowViewAction: the state changes first and the event follows, so
                // listeners see the layout already hidden.
                bannerContainerImpl.layout.setVisibility(8);
                bannerContainerImpl.dispatcher.dispatch(new BannerEvent.VisibilityChanged(false));
                return r30.i0_2.a;
            case 1:
                return ChartboostMediationAdapterS.h((ChartboostMediationAdapterS) this.target);
            default:
                return ServiceProvider.c2((UnityAdsModule) this.target);
        }
    }
}
