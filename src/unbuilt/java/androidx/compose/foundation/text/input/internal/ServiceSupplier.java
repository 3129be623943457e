/*
 * Supplier for two cases: index 0 reads from a CoreTextFieldSemanticsModifierNode target, and
 * every other index passes a ServicesRegistry target to ServiceProvider.f3. The target is cast per
 * branch, so a mismatch throws ClassCastException.
 */
package androidx.compose.foundation.text.input.internal;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class ServiceSupplier implements Function0 {

    public final int index;

    public final Object target;

    public ServiceSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return CoreTextFieldSemanticsModifierNode.a((CoreTextFieldSemanticsModifierNode) target);
            default:
                return ServiceProvider.f3((ServicesRegistry) target);
        }
    }
}
