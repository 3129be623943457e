/*
 * Captures an Indication and an InteractionSource. When invoked with a Modifier, a Composer and an
 * int, it passes all five values to IndicationKt.b and returns its result.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import functions.ThreeArgFunction;

public final class IndicationComposable implements ThreeArgFunction {
    public final Indication $indication;
    public final InteractionSource $interactionSource;

    /**
     * The interaction source is the first constructor parameter but goes second in the call to
     * IndicationKt.b.
     */
    public IndicationComposable(InteractionSource interactionSource, Indication indication) {
        this.$indication = indication;
        this.$interactionSource = interactionSource;
    }

    @Override // functions.ThreeArgFunction
    public final Object invoke(Object p0, Object p1, Object p2) {
        Modifier modifier = (Modifier) p0;
        Composer composer = (Composer) p1;
        // Unboxing the third argument throws NullPointerException if it is null.
        int intValue = (Integer) p2;
        return IndicationKt.b(this.$indication, this.$interactionSource, modifier, composer, intValue);
    }
}
