/*
 * Single-argument callback chosen by index: 0 forwards a Float to TargetedFlingBehaviorKt.a, and
 * any other value forwards an SQLiteStatement to RoomRawQuery.a.
 */
package androidx.compose.foundation.gestures;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import functions.OneArgFunction;

public final class p2_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;

    public p2_2(int i) {
        this.b = i;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                // The Float stays boxed, so a null argument reaches the callee as null.
                return TargetedFlingBehaviorKt.a((Float) t);
            default:
                return RoomRawQuery.a((SQLiteStatement) t);
        }
    }
}
