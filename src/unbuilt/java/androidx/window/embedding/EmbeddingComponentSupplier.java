/*
 * On each invoke(), supplies whatever the static provider call returns; the class holds no state.
 */
package androidx.window.embedding;

import functions.NoArgFunction;

public final class EmbeddingComponentSupplier implements NoArgFunction {
    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.u();
    }
}
