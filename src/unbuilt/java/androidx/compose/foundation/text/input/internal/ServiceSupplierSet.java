/*
 * Supplier with four branches keyed by index. Index 0 reads from a
 * CoreTextFieldSemanticsModifierNode, 1 passes SnackbarData to SnackbarHostKt.c, and 2 passes a
 * ServicesRegistry to ServiceProvider.d3. Any other index calls s1.c on an s1 target.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.material.SnackbarData;
import androidx.compose.material.SnackbarHostKt;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import functions.Function0;

public final class ServiceSupplierSet implements Function0 {

    public final int index;

    public final Object target;

    public ServiceSupplierSet(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return CoreTextFieldSemanticsModifierNode.m((CoreTextFieldSemanticsModifierNode) this.target);
            }
            case 1: {
                // The target is cast to SnackbarData here, so the object given at construction has
                // to match the index it was paired with.
                return SnackbarHostKt.c((SnackbarData) this.target);
            }
            case 2: {
                return ServiceProvider.d3((ServicesRegistry) this.target);
            }
            default: {
                return com.chartboost.sdk.impl.s1.c((com.chartboost.sdk.impl.s1) this.target);
            }
        }
    }
}
