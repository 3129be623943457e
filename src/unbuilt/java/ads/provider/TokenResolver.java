/*
 * Defers one of four calls on a captured target until invoke() runs. The last branch builds a
 * state flow seeded from a StatusRepository instead of delegating to a static call.
 */
package ads.provider;

import com.inmobi.media.Xn;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import devices.DeviceUtils;
import flows.StateFlows;
import functions.NoArgFunction;
import status.StatusRepository;
import status.StatusState;

public final class TokenResolver implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public TokenResolver(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return DeviceUtils.getOsVersion(((DeviceInfo2) target).context);
            case 1:
                return ServiceProvider.n1((ServicesRegistry) target);
            case 2:
                return Xn.h((Xn) target);
            default:
                // Each invoke in this branch calls StateFlows.create again, with a new StatusState
                // built from the repository's current value and a true flag.
                return StateFlows.create(new StatusState(((StatusRepository) target).getCurrent(), true));
        }
    }
}
