/*
 * Captures one target and a kind code, then acts as a one-argument function. invoke() pairs the
 * stored target with the incoming argument for one of four calls. The target supplies the first
 * parameter and the argument the second, each cast to the type its branch needs.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.MouseSelectionObserver;
import androidx.compose.foundation.text.selection.SelectionGesturesKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.B;

import functions.OneArgFunction;

public final class ComposableDispatchFunction implements OneArgFunction {
    public final int kind;
    public final Object target;

    public ComposableDispatchFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BasicTooltipKt.e((String) this.target, (SemanticsPropertyReceiver) obj);
            case 1:
                return SelectionGesturesKt.a((MouseSelectionObserver) this.target, (PointerInputChange) obj);
            case 2:
                // The argument is passed on uncast here, so this branch accepts any object as its
                // second value.
                return Recomposer.d((ControlledComposition) this.target, obj);
            // Kinds outside 0 to 2 reach this draw call, which needs an ImageBitmap target and a
            // DrawScope argument.
            default:
                return B.a((ImageBitmap) this.target, (DrawScope) obj);
        }
    }
}
