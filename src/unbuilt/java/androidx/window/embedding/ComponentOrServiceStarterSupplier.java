/*
 * Each invoke returns SafeActivityEmbeddingComponentProvider.j when constructed with mode 0 and
 * ServiceProvider.s3 for any other mode; no other state is kept.
 */
package androidx.window.embedding;

import com.unity3d.services.core.di.ServiceProvider;

public final class ComponentOrServiceStarterSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrServiceStarterSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.j();
            default:
                return ServiceProvider.s3();
        }
    }
}
