/*
 * Supplier whose kind picks the source of its value. 0 invokes the fragment's state function with
 * the fragment itself, 1 returns ServiceProvider.R1 for a ServicesRegistry, and any other kind
 * delegates to q8_2.a.
 */
package app.ui.listeners;

import androidx.lifecycle.ViewModelProvider;

import com.ogury.ad.internal.q8_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class LazyProviderSupplier implements Function0 {
    public final Object source;
    public final int kind;

    public LazyProviderSupplier(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                AdPrefsFragment adPrefsFragment = (AdPrefsFragment) this.source;
                // The result is cast to ViewModelProvider.Factory, so state must return one or the
                // cast throws ClassCastException.
                return (ViewModelProvider.Factory) adPrefsFragment.state.invoke(adPrefsFragment);
            case 1:
                ServicesRegistry servicesRegistry = (ServicesRegistry) this.source;
                return ServiceProvider.R1(servicesRegistry);
            default:
                return q8_2.a((q8_2) this.source);
        }
    }
}
