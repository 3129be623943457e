/*
 * A stateless zero-argument supplier that returns the result of one of three no-argument calls,
 * chosen by kind. Any kind besides 0 and 1 calls P6.d().
 */
package androidx.compose.foundation;

import androidx.window.embedding.SafeActivityEmbeddingComponentProvider;

import com.inmobi.media.P6;

import functions.Function0;

public final class SelectorThunk implements Function0 {
    public final int kind;

    public SelectorThunk(int i) {
        this.kind = i;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IndicationKt.a();
            case 1:
                return SafeActivityEmbeddingComponentProvider.t();
            default:
                return P6.d();
        }
    }
}
