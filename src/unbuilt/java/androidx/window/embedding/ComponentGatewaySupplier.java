/*
 * Each invoke returns SafeActivityEmbeddingComponentProvider.g when the stored mode is 0 and
 * q4_2.b for any other mode, negative values included.
 */
package androidx.window.embedding;

import com.ogury.ad.internal.q4_2;

public final class ComponentGatewaySupplier implements h40.a_2 {

    public final int mode;

    public ComponentGatewaySupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.g();
            default:
                return q4_2.b();
        }
    }
}
