/*
 * Holds only a selector, and this no-argument function returns one of three static results.
 * Selectors 0 and 1 are fixed, and all others fall to the last.
 */
package androidx.compose.runtime;

import androidx.window.area.WindowAreaController;

import kotlin.jvm.functions.Function0;

public final class u implements Function0 {

    public final int b;

    public u(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return ComputedProvidableCompositionLocal.a();
            case 1:
                return WindowAreaController.a();
            default:
                return com.moloco.sdk.service_locator.a_2.e_2.c();
        }
    }
}
