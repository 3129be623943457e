/*
 * Three-way supplier: mode 0 returns SafeActivityEmbeddingComponentProvider.m, mode 1 returns
 * hd.a_2.g.a cast to h, and any other mode returns od_2.b.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.od_2;

import hd.h;

public final class HashProviderSupplier implements h40.a_2 {

    public final int mode;

    public HashProviderSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.m();
            case 1:
                return (h) hd.a_2.g.a();
            default:
                return od_2.b();
        }
    }
}
