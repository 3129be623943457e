/*
 * Wraps a target and a kind code into a zero-argument function with six branches. Some branches
 * call out to static methods and some act on the target directly: kind 1 hides a View, kind 3
 * reads a stored value, and kind 4 builds a new Snapshot.
 */
package androidx.compose.foundation;

import android.view.View;

import com.chartboost.sdk.impl.ni_2;
import com.ironsource.Bc;

import common.Lazy;

import functions.Function0;

import model.Model;
import model.Snapshot;

import store.ValueStore;

import values.IntPair;
import values.ValueAdapter;

public final class MultiplexThunk implements Function0 {
    public final int kind;
    public final Object target;

    public MultiplexThunk(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return MagnifierNode.a((MagnifierNode) this.target);
            case 1:
                ((View) this.target).setVisibility(8);
                return common.Unit.INSTANCE;
            case 2:
                return Bc.c((Bc) this.target);
            case 3:
                // A fresh IntPair and ValueAdapter are created on every call, and the store's
                // result is returned as is.
                return ((ValueStore) this.target).get("disclosedVendors", new IntPair(0, 3), new ValueAdapter());
            case 4:
                Model holder = (Model) this.target;
                // Each call builds a new Snapshot from the state and the controller the Model
                // holds at that moment.
                return new Snapshot<>(holder.state, holder.controller);
            default:
                return ni_2.b((Lazy) this.target);
        }
    }
}
