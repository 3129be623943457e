/*
 * One-argument function that branches on its index. Index 0 passes the argument to c on
 * AnchoredDraggableState.Companion. Any other index casts the argument to f3_2 and returns X3.a of
 * it.
 */
package androidx.compose.foundation.gestures;

import com.inmobi.media.X3;
import com.inmobi.media.f3_2;

import functions.OneArgFunction;

public final class IndexedFunction implements OneArgFunction {

    public final int index;

    public IndexedFunction(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ((AnchoredDraggableState.Companion) null).c(obj);
            default:
                return X3.a((f3_2) obj);
        }
    }
}
