/*
 * Defers one argument-free call on a captured object so it can be passed around as a
 * NoArgFunction. invoke() casts the target to the type its selector needs and returns that call's
 * result. Selector 0 reads the device type from a DeviceInfo's context.
 */
package ads.provider;

import com.chartboost.sdk.impl.s1;
import com.inmobi.media.Xn;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.ads.offerwall.OfferwallEvent;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.DeviceUtils;
import functions.NoArgFunction;

public final class AnalyticsResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    /**
     * The type must match the selector. A mismatched pair throws ClassCastException only when
     * invoke() runs, not at construction.
     */
    public final Object target;

    public AnalyticsResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return DeviceUtils.getDeviceType(((DeviceInfo) target).context);
            case 1:
                return WebViewAdPlayer.f((OfferwallEvent) target);
            case 2:
                return ServiceProvider.H0((ServicesRegistry) target);
            case 3:
                return Xn.i((Xn) target);
            default:
                return s1.f((s1) target);
        }
    }
}
