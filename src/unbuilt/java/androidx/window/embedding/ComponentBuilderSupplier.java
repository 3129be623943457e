/*
 * Each invoke call returns whatever SafeActivityEmbeddingComponentProvider.b0 returns; the class
 * keeps no state.
 */
package androidx.window.embedding;

public final class ComponentBuilderSupplier implements h40.a_2 {

    @Override
    public final Object invoke() {
        return SafeActivityEmbeddingComponentProvider.b0();
    }
}
