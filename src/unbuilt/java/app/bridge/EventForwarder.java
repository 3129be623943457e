/*
 * Holds one target and routes three unrelated callbacks to static helpers, each casting target to
 * a different type: t1_2 for util.m, Tracks for ListenerSet events, and AdFeedbackActivity for
 * MRAID expand failures. Only the cast for the interface actually invoked has to succeed.
 */
package app.bridge;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.ng.contentinfo.AdFeedbackActivity;
import com.smaato.sdk.ng.mraid.MRAIDView;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.t1_2;
import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;

public final class EventForwarder implements m, ListenerSet.Event, MRAIDView.OnExpandCreativeFailListener {

    public final Object target;

    public EventForwarder(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        b0_2.b((t1_2) this.target, (x1_2) obj);
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.i((Tracks) this.target, (Player.Listener) obj);
    }

    @Override
    public final void onExpandFailed() {
        AdFeedbackActivity.b((AdFeedbackActivity) this.target);
    }
}
