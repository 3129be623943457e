/*
 * Defers one of three lookups until invoke() runs. Selector 1 returns a snapshot of the
 * AdsComponent's settings, taken at invoke time rather than at construction.
 */
package androidx.window.layout;

import com.lorrafen.ads.AdsComponent;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.NoArgFunction;

public final class LayoutFactorySupplier implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public LayoutFactorySupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                // Selector 0 passes the captured provider to a static call and returns its result
                // unchanged.
                return SafeWindowLayoutComponentProvider.a((SafeWindowLayoutComponentProvider) target);
            case 1:
                return ((AdsComponent) target).getDependencies().settings.snapshot();
            default:
                // Every selector other than 0 and 1 needs a ServicesRegistry target.
                return ServiceProvider.o((ServicesRegistry) target);
        }
    }
}
