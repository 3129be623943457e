/*
 * Zero-argument supplier whose kind picks one of four factory calls; it keeps no state beyond
 * kind.
 */
package attribution;

import com.chartboost.sdk.impl.n1_2;
import com.inmobi.media.P6;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity$d;

import config.ConfigBase;
import config.ConfigComponent;
import config.ConfigProvider;

public final class LazyServiceSupplier implements h40.a_2 {
    public final int kind;

    public LazyServiceSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Casts through ConfigBase to ConfigProvider; a provider of another runtime type
                // throws ClassCastException. Kinds 3 and above fall to n1_2.n().
                return (ConfigProvider) (ConfigBase) ConfigComponent.INSTANCE.provide();
            case 1:
                return MraidActivity$d.a();
            case 2:
                return P6.a();
            default:
                return n1_2.n();
        }
    }
}
