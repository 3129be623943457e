/*
 * Single-argument callback that binds a captured target to each call's argument, chosen by index:
 * 0 pairs a ScrollingLogic with an Offset, 1 pairs a RecordingInputConnection with an EditCommand,
 * and any other index pairs a Function0 with an SQLiteConnection for RoomDatabase.a.
 */
package androidx.compose.foundation.gestures;

import androidx.compose.foundation.text.input.internal.RecordingInputConnection;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.input.EditCommand;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;

import functions.Function0;
import functions.OneArgFunction;

public final class n2_2 implements OneArgFunction {

    // selects which of the merged lambda bodies runs
    public final int b;
    public final Object c;

    public n2_2(Object target, int i) {
        this.b = i;
        this.c = target;
    }

    @Override
    public final Object invoke(Object t) {
        switch (this.b) {
            case 0:
                return ScrollingLogic.a((ScrollingLogic) this.c, (Offset) t);
            case 1:
                return RecordingInputConnection.a((RecordingInputConnection) this.c, (EditCommand) t);
            default:
                // In this branch the captured object is itself a Function0, and it is handed on
                // unchanged rather than invoked here.
                return RoomDatabase.a((Function0) this.c, (SQLiteConnection) t);
        }
    }
}
