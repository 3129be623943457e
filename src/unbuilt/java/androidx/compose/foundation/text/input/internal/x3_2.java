/*
 * Binds a tag, a target and an argument into a no-argument callable; invoke passes both to one of
 * two static helpers chosen by the tag, casting each to the parameter types that helper takes.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.foundation.text.input.OutputTransformation;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

import functions.Function0;

// Shared function object; b selects which body runs on c and d.
public final class x3_2   implements Function0 {

    public final int b;
    public final Object c;
    public final Object d;

    public x3_2(int tag, Object target, Object argument) {
        this.b = tag;
        this.c = target;
        this.d = argument;
    }

    @Override
    public final Object invoke() {
        switch(this.b) {
            case 0:
                return TransformedTextFieldState.b((TransformedTextFieldState)this.c, (OutputTransformation)this.d);
            default:
                // For every tag except 0 the target must be Listeners and the argument a String.
                return LegacyShowUseCase.d((Listeners)this.c, (String)this.d);
        }
    }
}
