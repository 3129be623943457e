/*
 * A stateless one-argument function in which the kind picks which of three calls receives the
 * argument. The argument is cast to Integer, SemanticsPropertyReceiver or Boolean, to match the
 * chosen call.
 */
package androidx.compose.foundation;

import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.lorrafen.ads.fragmentation.BidMachineFragment;

import functions.OneArgFunction;

public final class ModeSwitchFunction implements OneArgFunction {
    public final int kind;

    public ModeSwitchFunction(int i) {
        this.kind = i;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ScrollState.d((Integer) obj);
            case 1:
                return ProgressIndicatorKt.g((SemanticsPropertyReceiver) obj);
            // Any kind other than 0 and 1 ends up here, so the argument must be a Boolean or null.
            default:
                return BidMachineFragment.applyFlag((Boolean) obj);
        }
    }
}
