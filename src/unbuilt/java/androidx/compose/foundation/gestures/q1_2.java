/*
 * Single-argument callback with a captured target and an index. Index 0 passes a State and a Float
 * to DraggableKt.a, index 1 passes a uf_2 target and a Short argument to df_2.a, and any other
 * index treats the target as a Disposable to release.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.runtime.State;

import com.inmobi.media.df_2;
import com.inmobi.media.uf_2;

import functions.OneArgFunction;

public final class q1_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public q1_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return DraggableKt.a((State) this.c, (Float) t);
            case 1:
                return df_2.a((uf_2) this.c, (Short) t);
            default:
                {
                    // The incoming Throwable is only cast and never read, so dispose runs the same
                    // way for any cause, including null. Unit.INSTANCE is returned as the result.
                    disposables.Disposable target = (disposables.Disposable) this.c;
                    Throwable    th   = (Throwable) t;
                    target.dispose();
                    return core.Unit.INSTANCE;
                }
        }
    }
}
