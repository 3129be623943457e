/*
 * Holds a target and a selector for deferred evaluation, and invoke() performs one of four calls.
 * Selector 0 reads the device type from a DeviceInfo2's context, and selector 1 passes a raw byte
 * array to a static call.
 */
package ads.provider;

import com.inmobi.media.Xn;
import com.unity3d.ads.adplayer.WebViewAdPlayer;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.DeviceUtils;
import functions.NoArgFunction;

public final class ByteResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public ByteResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return DeviceUtils.getDeviceType(((DeviceInfo2) target).context);
            case 1:
                return WebViewAdPlayer.c((byte[]) target);
            case 2:
                return ServiceProvider.u0((ServicesRegistry) target);
            default:
                // Every selector other than 0, 1 or 2 lands here, so the target must then be an
                // Xn.
                return Xn.g((Xn) target);
        }
    }
}
