/*
 * Supplies one of three results, chosen by the index fixed at construction. Index 0 boxes the
 * boolean from DragGestureDetectorKt.a, and index 1 returns whatever U.i() yields. Any other
 * index, negative included, boxes Y5.d().
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.Y5;
import com.ironsource.U;

import functions.Function0;

public final class IndexedBooleanSupplier implements Function0 {

    public final int index;

    public IndexedBooleanSupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        boolean result;
        switch (this.index) {
            case 0:
                result = DragGestureDetectorKt.a();
                break;
            case 1:
                return U.i();
            default:
                result = Y5.d();
                break;
        }
        return result;
    }
}
