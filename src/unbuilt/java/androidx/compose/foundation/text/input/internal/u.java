/*
 * Binds a tag plus two fixed objects into a one-argument function; invoke feeds both bound objects
 * and the cast input into one of two static three-argument helpers, so only the input varies
 * between calls.
 */
package androidx.compose.foundation.text.input.internal;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;

import com.moloco.sdk.common_adapter_internal.ScreenData;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.e_2;

import functions.OneArgFunction;

import java.util.List;

// Shared function object; b selects which body runs on c and d.
public final class u implements OneArgFunction {

    public final int b;

    public final Object c;

    public final Object d;

    public u(int tag, Object node, Object context) {
        this.b = tag;
        this.c = node;
        this.d = context;
    }

    @Override
    public final Object invoke(Object input) {
        Object result;
        switch(this.b) {
            case 0:
                // Here the second bound object must be a SemanticsPropertyReceiver and the input
                // an AnnotatedString.
                result = CoreTextFieldSemanticsModifierNode.b((CoreTextFieldSemanticsModifierNode)this.c, (SemanticsPropertyReceiver)this.d, (AnnotatedString)input);
                return result;
            default:
                // The default branch expects an e_2, a ScreenData and a List in that order.
                result = e_2.a((e_2)this.c, (ScreenData)this.d, (List)input);
                return result;
        }
    }
}
