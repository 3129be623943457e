/*
 * Zero-argument supplier whose kind picks one of four results from target, which must be a
 * PartnersFragment, B2, ServicesRegistry or RevenueSource to match.
 */
package consent.partners;

import com.lorrafen.consent2.ui.adpreferences.partners.PartnersFragment;
import com.ironsource.B2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import revenue.RevenueSource;

import ads.firstparty.VungleSignalSender;

public final class ProviderSupplier implements h40.a_2 {
    public final int kind;
    public final Object target;

    public ProviderSupplier(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ((PartnersFragment) this.target).b;
            case 1:
                return B2.R((B2) this.target);
            case 2:
                return ServiceProvider.u((ServicesRegistry) this.target);
            default:
                // Kinds above 2 build a new VungleSignalSender on every call instead of reusing
                // one.
                return new VungleSignalSender((RevenueSource) this.target);
        }
    }
}
