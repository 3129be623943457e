/*
 * Turns a stored mode into a no-argument supplier of a boxed Boolean: mode 0 asks
 * SafeActivityEmbeddingComponentProvider.z, and every other mode, negative values included, asks
 * o.c.
 */
package androidx.window.embedding;

import com.chartboost.sdk.impl.o;

public final class BooleanProviderSupplier implements h40.a_2 {

    public final int mode;

    public BooleanProviderSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.mode) {
            case 0:
                return Boolean.valueOf(SafeActivityEmbeddingComponentProvider.z());
            default:
                result = o.c();
                return Boolean.valueOf(result);
        }
    }
}
