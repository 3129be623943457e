/*
 * Supplier with three branches keyed by index. Index 0 reads from a
 * TextFieldDecoratorModifierNode, and 1 calls HandleInvocationsFromAdViewer.z. Any other index
 * treats the target as a Throwable and passes it, with a fixed message prefix, to e_2.b. The index
 * and target are copied into locals before the switch.
 */
package androidx.compose.foundation.text.input.internal;

import android.util.SparseArray;

import androidx.room.coroutines.e_2;

import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import functions.Function0;

import io.bidmachine.iab.mraid.MraidActivity;

public final class ThrowableSupplier implements Function0 {

    public final int index;

    public final Object target;

    public ThrowableSupplier(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object target = this.target;
        switch (index) {
            case 0:
                return TextFieldDecoratorModifierNode.s((TextFieldDecoratorModifierNode) target);
            case 1:
                return HandleInvocationsFromAdViewer.z((HandleInvocationsFromAdViewer) target);
            default:
                {
                    Throwable error = (Throwable) target;
                    SparseArray instances = MraidActivity.f;
                    // For this branch the target must be a Throwable. It goes to e_2.b together
                    // with the prefix "Exception during showing MraidActivity: ", and e_2.b's
                    // result is returned.
                    return e_2.b("Exception during showing MraidActivity: ", error);
                }
        }
    }
}
