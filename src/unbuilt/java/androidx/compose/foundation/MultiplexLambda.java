/*
 * Combines a target and a kind code into a one-argument function. invoke() either passes the
 * target and the argument to a static call or, by default, cancels the target job.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.ui.draw.CacheDrawScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import coroutines.CancellableJob;
import coroutines.Job;

import functions.OneArgFunction;

public final class MultiplexLambda implements OneArgFunction {
    public final int kind;
    public final Object target;

    public MultiplexLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.OneArgFunction
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BorderModifierNode.b((BorderModifierNode) this.target, (CacheDrawScope) obj);
            case 1:
                return SelectionManager.g((SelectionManager) this.target, (LayoutCoordinates) obj);
            default:
                // The default branch needs a CancellableJob target and a Throwable or null
                // argument, because both are cast before cancel runs.
                Job job = (CancellableJob) this.target;
                Throwable cause = (Throwable) obj;
                // Cancels with a null cause whatever the argument holds, then returns Unit.
                job.cancel(null);
                return common.Unit.INSTANCE;
        }
    }
}
