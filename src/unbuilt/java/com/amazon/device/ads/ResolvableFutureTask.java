/*
 * Defers one of three calls by taskId. Two of them forward the argument to a controller or a
 * listener. The third runs a Callable and completes an AbstractResolvableFuture with its outcome.
 */
package com.amazon.device.ads;

import android.view.View;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.android.gms.ads.AdValue;

import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.f;
import io.bidmachine.ads.networks.gam_dynamic.versions.v21_0_0.i;

import java.util.concurrent.Callable;

import su.j$a;

public final class ResolvableFutureTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public ResolvableFutureTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDBannerController.u((DTBAdMRAIDBannerController) this.target, (View) this.argument);
                return;
            case 1:
                // Case 1 passes the result of i.b on the AdValue argument to h on the listener's
                // field a.
                f.b_2 listener = (f.b_2) this.target;
                listener.a.h(i.b((AdValue) this.argument));
                return;
            // The default branch runs the Callable on the current thread and resolves the future
            // held by the j$a argument. A return value goes to set; any Exception thrown by call
            // goes to setException, so the future is resolved either way. A thrown Error is not
            // caught and leaves run.
            default:
                Callable callable = (Callable) this.target;
                AbstractResolvableFuture abstractResolvableFuture = ((j$a) this.argument).this$0;
                try {
                    abstractResolvableFuture.set(callable.call());
                } catch (Exception e) {
                    abstractResolvableFuture.setException(e);
                }
                return;
        }
    }
}
