/*
 * Zero-argument function that runs one of three bodies picked by kind, reading target as the type
 * that body expects.
 */
package app.lambda;

import com.lorrafen.ads.AdNetwork;
import com.lorrafen.ads.controller.rewarded.RewardedImpl;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import consent.ui.ConsentFragmentFactory;

import java.util.List;

import r30.i0_2;

import s40.b1_2;
import s40.g0_2;
import s40.u2_2;

public final class RewardedScopeFunction implements h40.a_2 {
    public final int kind;
    /**
     * Must be a RewardedImpl, ServicesRegistry or ConsentFragmentFactory to match kind; any
     * mismatch throws ClassCastException on invoke.
     */
    public final Object target;

    public RewardedScopeFunction(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                RewardedImpl rewardedImpl = (RewardedImpl) this.target;
                List<AdNetwork> list = RewardedImpl.r;
                // Combines u2_2.a() with b1_2.a, then adds the g0_2 read from rewardedImpl.e.
                return w30.h.a_2.a_3.d(u2_2.a(), b1_2.a).plus((g0_2) rewardedImpl.e.getValue());
            case 1:
                return ServiceProvider.r0((ServicesRegistry) this.target);
            default:
                // Any kind other than 0 or 1 sends the unit value to the fragment's consent events
                // sink and also returns that same value.
                p30.d sink = ((ConsentFragmentFactory) this.target).consent.events;
                i0_2 unit = i0_2.a;
                sink.d(unit);
                return unit;
        }
    }
}
