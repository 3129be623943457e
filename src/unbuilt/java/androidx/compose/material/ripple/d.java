/*
 * A no-argument function holding only a selector: 0 returns RippleThemeKt.a's result, and any
 * other value returns the other static c call's result.
 */
package androidx.compose.material.ripple;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {

    public final int b;

    public d(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke() {
        switch (this.b) {
            case 0:
                return RippleThemeKt.a();
            default:
                return com.moloco.sdk.service_locator.a_2.a_3.c();
        }
    }
}
