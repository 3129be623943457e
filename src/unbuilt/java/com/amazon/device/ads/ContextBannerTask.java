/*
 * Runnable that defers one of two static calls by taskId: selector 0 passes the target as a
 * Context to DtbOmSdkSessionManager.f, and any other value passes it as an InMobiBanner to
 * InMobiBannerAdapter.b.
 */
package com.amazon.device.ads;

import android.content.Context;

import com.inmobi.ads.InMobiBanner;
import com.ironsource.adapters.inmobi.banner.InMobiBannerAdapter;

public final class ContextBannerTask implements Runnable {
    public final int taskId;
    public final Object target;

    public ContextBannerTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // No argument beyond the target is carried; the selector alone decides which cast and
        // which call happen.
        switch (this.taskId) {
            case 0:
                DtbOmSdkSessionManager.f((Context) this.target);
                return;
            default:
                InMobiBannerAdapter.b((InMobiBanner) this.target);
                return;
        }
    }
}
