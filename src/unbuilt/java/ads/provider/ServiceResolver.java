/*
 * Defers one of four calls on a captured target until invoke() runs. Selector 0 formats the screen
 * size of a DeviceInfo's context through DeviceInfo.formatSize, and selector 1 passes a String
 * target to a static call.
 */
package ads.provider;

import com.inmobi.media.Xn;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.ScreenUtils;
import functions.NoArgFunction;

public final class ServiceResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public ServiceResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return DeviceInfo.formatSize(ScreenUtils.getScreenSize(((DeviceInfo) target).context));
            case 1:
                return WebViewAdPlayer.i((String) target);
            case 2:
                return ServiceProvider.b0((ServicesRegistry) target);
            default:
                // Any selector above 2, or any negative one, falls through to this branch and
                // needs an Xn target.
                return Xn.m((Xn) target);
        }
    }
}
