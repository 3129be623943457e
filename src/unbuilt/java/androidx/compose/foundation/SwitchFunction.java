/*
 * A stateless one-argument function. Kind 0 passes a Context to
 * AndroidExternalSurface_androidKt.c, and any other kind passes a WindowInsetsHolder to
 * WindowInsetsPadding_androidKt.j.
 */
package androidx.compose.foundation;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsetsHolder;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import functions.OneArgFunction;

public final class SwitchFunction implements OneArgFunction {
    public final int kind;

    public SwitchFunction(int i) {
        this.kind = i;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        // The argument must match the type of the chosen branch, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return AndroidExternalSurface_androidKt.c((Context) obj);
            default:
                return WindowInsetsPadding_androidKt.j((WindowInsetsHolder) obj);
        }
    }
}
