/*
 * Defers one of three calls until invoke() runs. Selector 0 reads the OS version from a
 * DeviceInfo's context. Selector 1 and every other value each pass the target to a static call on
 * the target's own type, so the target must be an Xn or an s1.
 */
package ads.provider;

import com.chartboost.sdk.impl.s1;
import com.inmobi.media.Xn;

import devices.DeviceUtils;
import functions.NoArgFunction;

public final class SignalResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public SignalResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return DeviceUtils.getOsVersion(((DeviceInfo) target).context);
            case 1:
                return Xn.a((Xn) target);
            default:
                return s1.q((s1) target);
        }
    }
}
