/*
 * Defers one of five creations or lookups until invoke() runs, chosen by the selector. The
 * AdsComponent branch builds a new SessionTimer on each call from the component's session storage
 * and Clocks.SYSTEM. The ServiceGraph branch asks the graph for a repository.
 */
package androidx.window.layout;

import com.chartboost.sdk.impl.od_2;
import com.lorrafen.ads.AdsComponent;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.NoArgFunction;
import modules.ServiceGraph;
import timing.Clocks;
import v4.SessionTimer;

public final class LayoutProviderSupplier implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public LayoutProviderSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return SafeWindowLayoutComponentProvider.d((SafeWindowLayoutComponentProvider) target);
            case 1:
                return new SessionTimer(((AdsComponent) target).getDependencies().sessionStorage, Clocks.SYSTEM);
            case 2:
                return ServiceProvider.f((ServicesRegistry) target);
            case 3:
                return ((ServiceGraph) target).createRepository();
            default:
                // Selector 4 and every value outside 0 to 3 reach this branch, which needs an od_2
                // target.
                return od_2.p((od_2) target);
        }
    }
}
