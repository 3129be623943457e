/*
 * Runs once a page reports ready: it schedules a layout refresh and, when the state holder agrees
 * the ad is ready, tells the banner listener the ad loaded and, if viewable, that it was shown.
 */
package com.vallania.sdk.base.common.mraid.v2;

import com.vallania.sdk.base.common.banner.BannerListener;

public final class ReadyRunnable implements Runnable {
    public final MraidContainer host;
    public final boolean expanded;

    public ReadyRunnable(MraidContainer host, boolean expanded) {
        this.host = host;
        this.expanded = expanded;
    }

    @Override
    public final void run() {
        // A destroyed host gets neither the layout update nor any callback.
        if (this.host.stateHolder.destroyed) {
            return;
        }

        MraidBridgeHandler bridgeHandler = this.host.bridgeHandler;
        boolean e = this.expanded;
        bridgeHandler.postToExecutor(new LayoutUpdateRunnable(bridgeHandler, e));
        MraidStateHolder holder = this.host.stateHolder;
        MraidBridge bridge = this.host.bridge;
        boolean active = false;
        // With readyMode 0 the holder's readiness is enough; any other mode also needs a bridge
        // whose state is 2.
        if (holder.placement.readyMode == 0) {
            if (holder.isReady()) {
                active = true;
            }
        } else if (bridge != null) {
            if (holder.isReady() && bridge.getState() == 2) {
                active = true;
            }
        }

        // Notify the listener only once per ad.
        if (active && !holder.readyNotified) {
            holder.readyNotified = true;
            BannerListener banner = holder.callbacks.listener;
            if (banner != null) {
                banner.onAdLoaded();
            }

            // Shown is reported only if the ad is viewable at this moment; since readyNotified is
            // already set, later runs will not report it either.
            if (holder.isViewable()) {
                banner = holder.callbacks.listener;
                if (banner != null) {
                    banner.onAdShown();
                }
            }
        }
    }
}
