/*
 * Holds one object used two ways: util.m events pass it as a t1_2 to b0_2.d, and ListenerSet
 * events pass it as a SimpleBasePlayer.State with the Player.Listener to SimpleBasePlayer.A. The
 * cast that runs matches whichever interface is called.
 */
package app.bridge;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.t1_2;
import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;

public final class PlayerStateForwarder implements m, ListenerSet.Event {

    public final Object state;

    public PlayerStateForwarder(Object obj) {
        this.state = obj;
    }

    @Override
    public final void a(Object obj) {
        b0_2.d((t1_2) this.state, (x1_2) obj);
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.A((SimpleBasePlayer.State) this.state, (Player.Listener) obj);
    }
}
