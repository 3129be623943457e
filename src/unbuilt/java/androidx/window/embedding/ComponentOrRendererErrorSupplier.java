/*
 * Supplier returning SafeActivityEmbeddingComponentProvider.p for mode 0 and g_2.b for any other
 * mode; the mode cannot change after construction, so each instance always takes one branch.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors.g_2;

public final class ComponentOrRendererErrorSupplier implements h40.a_2 {

    public final int mode;

    public ComponentOrRendererErrorSupplier(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return SafeActivityEmbeddingComponentProvider.p();
            default:
                return g_2.b();
        }
    }
}
