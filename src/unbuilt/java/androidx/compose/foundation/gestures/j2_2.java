/*
 * Single-argument callback that combines a captured target with the call's argument: index 0
 * passes a ScrollableNode and a LayoutCoordinates to ScrollableNode.c, and any other index passes
 * a RoomConnectionManager and a SupportSQLiteDatabase to RoomConnectionManager.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.room.RoomConnectionManager;
import androidx.sqlite.db.SupportSQLiteDatabase;

import functions.OneArgFunction;

public final class j2_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public j2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                // The captured object goes first and the per-call argument second, which is the
                // order both static methods take.
                return ScrollableNode.c((ScrollableNode) this.c, (LayoutCoordinates) t);
            default:
                return RoomConnectionManager.a((RoomConnectionManager) this.c, (SupportSQLiteDatabase) t);
        }
    }
}
