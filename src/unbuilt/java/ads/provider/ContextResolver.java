/*
 * Defers one of four lookups on a captured target, chosen by the selector when invoke() runs. Only
 * selector 0 changes its result before returning it.
 */
package ads.provider;

import com.chartboost.sdk.impl.s1;
import com.inmobi.media.Xn;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.DeviceUtils;
import functions.NoArgFunction;

public final class ContextResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public ContextResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                String operator = DeviceUtils.getNetworkOperator(((DeviceInfo) target).context);
                // A null network operator becomes the literal "unknown", so selector 0 never
                // returns null.
                if (operator == null) {
                    return "unknown";
                }
                return operator;
            case 1:
                return ServiceProvider.H2((ServicesRegistry) target);
            case 2:
                return Xn.f((Xn) target);
            default:
                // Reached for selector 3 and for any value outside 0 to 2.
                return s1.g((s1) target);
        }
    }
}
