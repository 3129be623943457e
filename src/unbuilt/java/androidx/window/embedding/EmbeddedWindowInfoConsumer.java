/*
 * Adapts a Consumer of EmbeddedActivityWindowInfo to a stored u callback: each accept casts the
 * value and passes it, together with the callback, to
 * ActivityEmbeddingController$embeddedActivityWindowInfo$1.k.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import u40.u;

public final class EmbeddedWindowInfoConsumer implements Consumer {
    public final u callback;

    public EmbeddedWindowInfoConsumer(u uVar) {
        this.callback = uVar;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        ActivityEmbeddingController$embeddedActivityWindowInfo$1.k(this.callback, (EmbeddedActivityWindowInfo) obj);
    }
}
