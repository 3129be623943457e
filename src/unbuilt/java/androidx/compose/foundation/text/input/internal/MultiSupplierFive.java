/*
 * Supplier with five branches keyed by index. Index 0 reads from a TextFieldDecoratorModifierNode,
 * 1 calls b_2.d, and 2 calls HandleInvocationsFromAdViewer.L. Index 3 reads a StateHolder
 * snapshot, and any other index calls ib_2.d.
 */
package androidx.compose.foundation.text.input.internal;

import com.inmobi.media.ib_2;
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer;

import functions.Function0;

import state.StateHolder;

public final class MultiSupplierFive implements Function0 {

    public final int index;

    public final Object target;

    public MultiSupplierFive(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return TextFieldDecoratorModifierNode.j((TextFieldDecoratorModifierNode) this.target);
            case 1:
                return com.moloco.sdk.internal.ilrd.provider.b_2.d((com.moloco.sdk.internal.ilrd.provider.b_2) this.target);
            case 2:
                return HandleInvocationsFromAdViewer.L((HandleInvocationsFromAdViewer) this.target);
            case 3:
                // Unlike the other branches, this reads the snapshot's value field directly, so
                // each call sees whatever is stored at that moment.
                return ((StateHolder) this.target).snapshot.value;
            default:
                return ib_2.d((ib_2) this.target);
        }
    }
}
