/*
 * Binds a state object, a CoroutineScope and a kind into a zero-argument function. Kind 0 passes
 * the state and scope to BasicTooltipKt.h, and any other kind passes them to ModalBottomSheetKt.c.
 */
package androidx.compose.foundation;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import coroutines.CoroutineScope;

import functions.Function0;

public final class TooltipStateAction implements Function0 {
    public final int kind;
    public final CoroutineScope $scope;
    public final Object $state;

    /**
     * Takes state, then scope, then kind. The state must be a BasicTooltipState for kind 0 and a
     * ModalBottomSheetState otherwise.
     */
    public TooltipStateAction(Object obj, CoroutineScope coroutineScope, int i) {
        this.kind = i;
        this.$state = obj;
        this.$scope = coroutineScope;
    }

    @Override // functions.Function0
    public final Object invoke() {
        int i = this.kind;
        CoroutineScope coroutineScope = this.$scope;
        Object obj = this.$state;
        switch (i) {
            case 0:
                return BasicTooltipKt.h((BasicTooltipState) obj, coroutineScope);
            default:
                return ModalBottomSheetKt.c((ModalBottomSheetState) obj, coroutineScope);
        }
    }
}
