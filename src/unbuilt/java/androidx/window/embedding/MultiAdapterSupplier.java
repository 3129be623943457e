/*
 * Passes a stored target object, cast to the needed type, to one of six static calls picked by the
 * stored mode.
 */
package androidx.window.embedding;

import android.content.Context;

import com.applovin.mediation.adapters.OguryPresageMediationAdapterS;
import com.chartboost.sdk.impl.m3_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.inmobi.media.Oa;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class MultiAdapterSupplier implements h40.a_2 {

    public final int mode;
    /**
     * The expected type follows the mode, from the provider at 0 to m3_2 for any value above 4 or
     * below 0; a mismatch throws ClassCastException in invoke.
     */
    public final Object field;

    public MultiAdapterSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.n((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return OguryPresageMediationAdapterS.h((OguryPresageMediationAdapterS) this.field);
            case 2:
                return ServiceProvider.T((ServicesRegistry) this.field);
            case 3:
                // getInstance returns the app's shared analytics instance, so repeated calls with
                // a Context from the same app give the same object.
                return FirebaseAnalytics.getInstance((Context) this.field);
            case 4:
                return Oa.a((Oa) this.field);
            default:
                return m3_2.b((m3_2) this.field);
        }
    }
}
