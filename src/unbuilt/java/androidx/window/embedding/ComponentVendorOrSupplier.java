/*
 * Three-way supplier: mode 0 returns SafeActivityEmbeddingComponentProvider.V, mode 1 returns
 * Ol.h, and every other mode, negatives included, returns q4_2.a.
 */
package androidx.window.embedding;

import com.inmobi.media.Ol;
import com.ogury.ad.internal.q4_2;

public final class ComponentVendorOrSupplier implements h40.a_2 {

    public final int mode;

    public ComponentVendorOrSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.V();
            case 1:
                return Ol.h();
            default:
                return q4_2.a();
        }
    }
}
