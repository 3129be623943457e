/*
 * Dispatches a stored target object by mode: 0 to ExtensionEmbeddingBackend.a, 1 to H$b.a as an
 * e_2, and any other mode to ServiceProvider.b2 as a ServicesRegistry.
 */
package androidx.window.embedding;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.e_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.H$b;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

public final class ExtensionOrSurfaceSupplier implements h40.a_2 {

    public final int mode;
    /**
     * Its type must suit the mode, since the casts in invoke are the only check; a mismatch throws
     * ClassCastException there.
     */
    public final Object field;

    public ExtensionOrSurfaceSupplier(Object obj, int i) {
        this.mode = i;
        this.field = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ExtensionEmbeddingBackend.a((ExtensionEmbeddingBackend) this.field);
            case 1:
                return H$b.a((e_2) this.field);
            default:
                return ServiceProvider.b2((ServicesRegistry) this.field);
        }
    }
}
