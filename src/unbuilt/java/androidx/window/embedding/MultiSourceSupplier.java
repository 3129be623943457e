/*
 * Hands a stored target object to one of five static calls selected by the stored mode, casting it
 * to each call's parameter type.
 */
package androidx.window.embedding;

import com.amazon.aps.ads.activity.ApsInterstitialActivity;
import com.ironsource.B;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class MultiSourceSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Its type must suit the mode: the provider at 0, a B at 1, a ServicesRegistry at 2, an
     * ApsInterstitialActivity at 3 and an n1_2 otherwise.
     */
    public final Object field;

    public MultiSourceSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.K((SafeActivityEmbeddingComponentProvider) this.field);
            case 1:
                return B.q((B) this.field);
            case 2:
                return ServiceProvider.q1((ServicesRegistry) this.field);
            case 3:
                return ApsInterstitialActivity.a((ApsInterstitialActivity) this.field);
            default:
                return com.chartboost.sdk.impl.n1_2.g((com.chartboost.sdk.impl.n1_2) this.field);
        }
    }
}
