/*
 * Zero-argument supplier dispatching on its index: 0 calls DragGestureDetectorKt.h, 1 calls U.k, 2
 * calls ServiceProvider.G0, and 3 or any other value calls Y5.D. Only the index is kept, so every
 * call invokes the chosen method again.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.Y5;
import com.ironsource.U;
import com.unity3d.services.core.di.ServiceProvider;

import functions.Function0;

public final class IndexedSupplier implements Function0 {

    public final int index;

    public IndexedSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return DragGestureDetectorKt.h();
            case 1:
                return U.k();
            case 2:
                return ServiceProvider.G0();
            default:
                return Y5.D();
        }
    }
}
