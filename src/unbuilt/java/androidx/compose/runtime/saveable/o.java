/*
 * No-argument function that passes the held target c to one static method picked by selector b: 0
 * to SaveableStateRegistryWrapper.a, 1 to SafeActivityEmbeddingComponentProvider.T, 2 to Rk.j, any
 * other value to od_2.h.
 */
package androidx.compose.runtime.saveable;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.chartboost.sdk.impl.od_2;
import com.inmobi.media.Rk;

import h40.a_2;

public final class o implements a_2 {
    public final int b;
    /**
     * Must match the type cast in the branch that b selects; otherwise invoke throws
     * ClassCastException.
     */
    public final Object c;

    public o(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return SaveableStateRegistryWrapper.a((SaveableStateRegistryWrapper) this.c);
            case 1:
                return SafeActivityEmbeddingComponentProvider.T((SafeActivityEmbeddingComponentProvider) this.c);
            case 2:
                return Rk.j((Rk) this.c);
            default:
                return od_2.h((od_2) this.c);
        }
    }
}
