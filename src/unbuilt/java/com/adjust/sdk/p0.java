/*
 * Runnable that defers one two-operand call picked by b. 0 passes a string and ActivityHandler to
 * ActivityHandler.d, 1 passes request and listener to He.f, and any other value passes a
 * ConstraintTrackingWorker and a ListenableFuture to ConstraintTrackingWorker.b.
 */
package com.adjust.sdk;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.He;
import com.ironsource.se_2;
import com.ironsource.ye_2;

public final class p0 implements Runnable {
    public final Object c;
    public final Object d;
    public final int b;

    public p0(int i, Object obj, Object obj2) {
        this.b = i;
        this.c = obj;
        this.d = obj2;
    }

    @Override
    public final void run() {
        switch (b) {
            case 0:
                ActivityHandler activityHandler = (ActivityHandler) this.c;
                String str = (String) this.d;
                // ActivityHandler.d takes the string first, so operand d is passed ahead of c.
                ActivityHandler.d(str, activityHandler);
                return;
            case 1:
                se_2 request = (se_2) this.d;
                // Here c is the ye_2 listener and d the se_2 request, and the request is passed
                // first.
                He.f(request, (ye_2) this.c);
                return;
            default:
                ConstraintTrackingWorker constraintTrackingWorker = (ConstraintTrackingWorker) this.c;
                ListenableFuture listenableFuture = (ListenableFuture) this.d;
                ConstraintTrackingWorker.b(constraintTrackingWorker, listenableFuture);
                return;
        }
    }
}
