/*
 * Defers one of two static calls until invoke() runs. Selector 0 passes a
 * SafeWindowLayoutComponentProvider to one call, and any other value passes a ServicesRegistry to
 * another.
 */
package androidx.window.layout;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.NoArgFunction;

public final class LayoutServiceSupplier implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public LayoutServiceSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return SafeWindowLayoutComponentProvider.f((SafeWindowLayoutComponentProvider) target);
            // Because default covers every non-zero selector, a wrong selector quietly picks this
            // branch and fails only at the cast.
            default:
                return ServiceProvider.w2((ServicesRegistry) target);
        }
    }
}
