/*
 * Runs one of three actions chosen by kind, casting view and data for each case. Kind 0 removes a
 * view from the container layout only if the view still has a parent. Kind 1 passes a native ad
 * and its info to a static helper, and the default passes the view and a context to another
 * helper.
 */
package app.banner;

import android.view.View;

import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;

public final class ViewRemoveRunnable implements Runnable {
    public final Object view;

    public final Object data;
    public final int kind;

    public ViewRemoveRunnable(int kind, Object view, Object data) {
        this.kind = kind;
        this.view = view;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View view = (View) this.view;
                BannerContainerImpl bannerContainerImpl = (BannerContainerImpl) this.data;
                // Checks for any parent, not specifically this layout.
                if (view.getParent() != null) {
                    bannerContainerImpl.layout.removeView(view);
                    return;
                }
                return;
            case 1:
                LevelPlayNativeAd.d((LevelPlayNativeAd) this.view, (AdInfo) this.data);
                return;
            default:
                com.vallania.sdk.flow.context.a_2 context = (com.vallania.sdk.flow.context.a_2) this.data;
                com.vallania.sdk.flow.components.helper.d.a(this.view, context);
                return;
        }
    }
}
