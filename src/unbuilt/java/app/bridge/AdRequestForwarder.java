/*
 * Wraps one object behind two callbacks: get() returns its j0_2 c() value, and each MAX ad request
 * start logs an event through va.b0_2.
 */
package app.bridge;

import android.os.Bundle;

import com.applovin.mediation.MaxAdRequestListener;
import com.vallania.sdk.video.exo.j0_2;
import com.vallania.sdk.video.guava.k0_2;

public final class AdRequestForwarder implements k0_2, MaxAdRequestListener {
    public final Object holder;
    public AdRequestForwarder(Object o) { holder = o; }
    @Override public Object get() { return ((j0_2) holder).c(); }
    @Override public void onAdRequestStarted(String adUnitId) {
        sa.b_2 tracker = ((va.b0_2) holder).b.k;
        Bundle bundle = new Bundle();
        // The event carries an empty Bundle, so the adUnitId passed in is not recorded.
        ge.d event = new ge.d(bundle, "ad_banner_request_max", false, false);
        tracker.a.h(event);
    }
}
