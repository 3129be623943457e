/*
 * Packages one of three two-object calls as a Runnable to run later. run() picks the call by
 * selector and casts the target and argument to that call's types.
 */
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import com.applovin.impl.r2_2;
import com.applovin.sdk.AppLovinAd;
import com.inmobi.media.X1;

import java.util.List;

public final class ConstraintTrackerTask implements Runnable {

    // Chooses which captured call run() performs.
    public final int selector;

    public final Object target;

    public final Object argument;

    public ConstraintTrackerTask(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        Object argument = this.argument;
        Object target = this.target;
        switch (selector) {
            case 0:
                // For selector 0, the List is the target and the ConstraintTracker is the
                // argument. In the default branch, the Context is the target.
                ConstraintTracker.a((List) target, (ConstraintTracker) argument);
                return;
            case 1:
                r2_2.e((r2_2) target, (AppLovinAd) argument);
                return;
            default:
                X1.a((Context) target, (X1) argument);
                return;
        }
    }
}
