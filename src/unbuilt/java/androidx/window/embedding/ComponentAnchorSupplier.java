/*
 * Each invoke call forwards to SafeActivityEmbeddingComponentProvider.a0 and hands back its result
 * unchanged.
 */
package androidx.window.embedding;

public final class ComponentAnchorSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.a0();
    }
}
