/*
 * Adapts a Consumer of List values to a stored u callback, passing each accepted list together
 * with the callback to SplitController$splitInfoList$1.k.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import u40.u;

public final class SplitInfoListConsumer implements Consumer {
    public final u callback;

    public SplitInfoListConsumer(u uVar) {
        this.callback = uVar;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        SplitController$splitInfoList$1.k(this.callback, (List) obj);
    }
}
