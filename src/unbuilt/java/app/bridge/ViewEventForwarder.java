/*
 * One target serves four callback interfaces, each casting it to its own type before a static
 * call: t1_2 to b0_2.c, MediaMetadata to SimpleBasePlayer.Z with a Player.Listener,
 * VastInterstitialViewModel.b when the close button shows, and AdFeedbackView.a on MRAID expand
 * failure.
 */
package app.bridge;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.smaato.sdk.ng.contentinfo.AdFeedbackView;
import com.smaato.sdk.ng.mraid.MRAIDView;
import com.vallania.sdk.video.exo.b0_2;
import com.vallania.sdk.video.exo.t1_2;
import com.vallania.sdk.video.exo.util.m;
import com.vallania.sdk.video.exo.x1_2;

import net.pubnative.lite.sdk.interstitial.viewModel.VastInterstitialViewModel;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class ViewEventForwarder implements m, ListenerSet.Event, MRAIDView.OnExpandCreativeFailListener, CloseButtonListener {

    /**
     * Its runtime type decides which callbacks can succeed; any other callback throws
     * ClassCastException.
     */
    public final Object target;

    public ViewEventForwarder(Object obj) {
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        b0_2.c((t1_2) this.target, (x1_2) obj);
    }

    @Override
    public final void invoke(Object obj) {
        SimpleBasePlayer.Z((MediaMetadata) this.target, (Player.Listener) obj);
    }

    @Override
    public final void onCloseButtonVisible() {
        VastInterstitialViewModel.b((VastInterstitialViewModel) this.target);
    }

    @Override
    public final void onExpandFailed() {
        AdFeedbackView.a((AdFeedbackView) this.target);
    }
}
