/*
 * Defers one of five two-argument calls chosen by taskId, carrying a target and an argument that
 * are cast only when run executes. The branches reach a metrics processor, an ironsource helper, a
 * base common routine, a Pangle interstitial adapter that receives an Activity, and a call on
 * s40.m.
 */
package com.amazon.device.ads;

import android.app.Activity;

import com.ironsource.Za;
import com.ironsource.adapters.pangle.interstitial.PangleInterstitialAdapter;
import com.ironsource.q0;
import com.vallania.sdk.base.common.i;
import com.vallania.sdk.base.common.m0_2;
import com.vallania.sdk.base.common.o;

import java.util.List;

import r30.i0_2;

public final class ParameterizedDispatchTask implements Runnable {
    public final int taskId;
    public final Object target;
    public final Object argument;

    public ParameterizedDispatchTask(int i, Object obj, Object obj2) {
        this.taskId = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        // A pairing built for a different selector fails with ClassCastException when the task
        // runs, not when it is constructed.
        switch (this.taskId) {
            case 0:
                DTBMetricsProcessor.a((DTBMetricsProcessor) this.target, (List) this.argument);
                return;
            case 1:
                Za.a_2.c((q0) this.target, (String) this.argument);
                return;
            case 2:
                i.a((m0_2) this.target, (o) this.argument);
                return;
            case 3:
                PangleInterstitialAdapter.a((PangleInterstitialAdapter) this.target, (Activity) this.argument);
                return;
            // Every selector above 3 calls E on the target with the argument and the static i0_2.a
            // as the second parameter.
            default:
                ((s40.m) this.target).E((z40.o) this.argument, i0_2.a);
                return;
        }
    }
}
