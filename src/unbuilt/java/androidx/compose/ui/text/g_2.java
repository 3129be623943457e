/*
 * No-argument function that passes the held target c to one static method chosen by selector b: 0
 * to MultiParagraphIntrinsics.b, 1 to the adapter class's k, 2 to ServiceProvider.o2 with c cast
 * to the module type, 3 to J3.b, any other value to kf_2.b.
 */
package androidx.compose.ui.text;

import com.applovin.mediation.adapters.DigitalTurbineMediationAdapterS;
import com.chartboost.sdk.impl.kf_2;
import com.inmobi.media.J3;
import com.inmobi.media.s3_2;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.UnityAdsModule;

import h40.a_2;

public final class g_2 implements a_2 {
    public final int b;
    /**
     * Must be of the type cast in the branch that b selects; any mismatch makes invoke throw
     * ClassCastException.
     */
    public final Object c;

    public g_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return MultiParagraphIntrinsics.b((MultiParagraphIntrinsics) this.c);
            case 1:
                return DigitalTurbineMediationAdapterS.k((DigitalTurbineMediationAdapterS) this.c);
            case 2:
                return ServiceProvider.o2((UnityAdsModule) this.c);
            case 3:
                return J3.b((s3_2) this.c);
            default:
                return kf_2.b((com.chartboost.sdk.impl.m1) this.c);
        }
    }
}
