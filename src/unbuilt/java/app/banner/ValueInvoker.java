/*
 * Returns a value chosen by kind from the target. Kind 0 reads the first component of a Ready
 * banner source; kinds 1 to 3 and the default delegate to static accessors on their target types.
 */
package app.banner;

import androidx.compose.runtime.Recomposer;

import app.bannerui.BannerSource;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.C;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ValueInvoker implements h40.a_2 {
    public final int kind;
    public final Object target;

    public ValueInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Casts straight to Ready, so any other BannerSource subtype throws
                // ClassCastException.
                return ((BannerSource.Ready) ((BannerSource) this.target)).first;
            case 1:
                return Recomposer.a((Recomposer) this.target);
            case 2:
                return C.b((C) this.target);
            case 3:
                return ServiceProvider.n0((ServicesRegistry) this.target);
            default:
                return com.chartboost.sdk.impl.l0.h((com.chartboost.sdk.impl.l0) this.target);
        }
    }
}
