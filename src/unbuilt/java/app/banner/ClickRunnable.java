/*
 * Runs one of three UI actions chosen by kind, casting target and extra for each case. Kind 0
 * attaches a view to the container layout, tracks it weakly and installs a click listener on it.
 * Kind 1 replaces a holder's state, and any other kind delegates to HyBidEndCardView.b.
 */
package app.banner;

import android.view.View;

import java.lang.ref.WeakReference;

import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView;
import net.pubnative.lite.sdk.vpaid.CloseButtonListener;

public final class ClickRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ClickRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                BannerContainerImpl bannerContainerImpl = (BannerContainerImpl) this.target;
                View view = (View) this.extra;
                bannerContainerImpl.layout.addView(view);
                // A WeakReference means the container's reference alone does not keep the view
                // from being garbage collected after it is removed.
                bannerContainerImpl.viewRef = new WeakReference<>(view);
                view.setOnClickListener(new FullBannerClickListener(bannerContainerImpl));
                return;
            case 1:
                io.bidmachine.media3.common.util.c_2 holder = (io.bidmachine.media3.common.util.c_2) this.target;
                Object newState = this.extra;
                Object oldState = holder.d;
                holder.d = newState;
                // The listener fires only on a real change: replacing state "A" with "A" is
                // silent, while replacing "A" with "B" calls onStateChanged("A", "B").
                if (!oldState.equals(newState)) {
                    holder.c.onStateChanged(oldState, holder.d);
                    return;
                }
                return;
            default:
                HyBidEndCardView.b((HyBidEndCardView) this.target, (CloseButtonListener) this.extra);
                return;
        }
    }
}
