/*
 * Each invoke returns SafeActivityEmbeddingComponentProvider.c for mode 0 and C9.c for any other
 * mode, the mode being set once in the constructor.
 */
package androidx.window.embedding;

import com.ironsource.C9;

public final class ComponentOrDeviceSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrDeviceSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.c();
            default:
                return C9.c();
        }
    }
}
