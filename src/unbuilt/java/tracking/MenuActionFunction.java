/*
 * One-argument function whose kind selects one of three bodies. Kind 0 takes a boolean for an
 * activity, cancels and drops the tracker's pending job, then may advance that activity's status.
 * Kind 1 passes first, second and an Offset to ContextMenuAreaKt.c; other kinds pass both stored
 * functions and the argument to SnapshotKt.c.
 */
package tracking;

import android.app.Activity;

import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.geometry.Offset;

import h40.l;

import r30.i0_2;

import s40.d2_2;

public final class MenuActionFunction implements l {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuActionFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                ActivityTracker tracker = (ActivityTracker) this.first;
                Activity activity = (Activity) this.second;
                // obj must be a non-null Boolean; unboxing null throws NullPointerException.
                boolean booleanValue = (Boolean) obj;
                d2_2 job = tracker.pendingJob;
                Integer status = null;
                if (job != null) {
                    // Any earlier job is cancelled and the field cleared even if none existed, so
                    // each call leaves no pending job.
                    job.cancel(null);
                }
                tracker.pendingJob = null;
                // States are keyed by the activity's hashCode; a missing entry leaves status null,
                // so no transition happens. For example, true with status 102 changes nothing.
                ActivityState state = tracker.states.get(activity.hashCode());
                if (state != null) {
                    status = state.status;
                }
                // Moves the activity's status from 102 to 300 when the flag is false, or from 300 to 301 when it is true
                if (!booleanValue) {
                    if (status != null && status.intValue() == 102) {
                        tracker.updateStatus(activity, 300);
                    }
                } else if (status != null && status.intValue() == 300) {
                    tracker.updateStatus(activity, 301);
                }
                return i0_2.a;
            }
            case 1:
                return ContextMenuAreaKt.c((h40.a_2) this.first, (ContextMenuState) this.second, (Offset) obj);
            default:
                return SnapshotKt.c((l) this.first, (l) this.second, obj);
        }
    }
}
