/*
 * Picks one of five deferred actions by taskId. Four of them make a single call on the target.
 * Case 3 gathers pricing and response details from a banner's ad view and reports them to the
 * banner and to a callback, in that order.
 */
package com.amazon.device.ads;

import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.ResponseInfo;
import com.inmobi.ads.InMobiInterstitial;
import com.ironsource.Za;
import com.ironsource.adapters.inmobi.rewarded.InMobiRewardedAdapter;
import com.unity3d.ads.InitializationListener;
import com.unity3d.services.core.properties.SdkProperties;

import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.b_2;
import io.bidmachine.ads.networks.gam_dynamic.versions.v23_0_0.h;
import io.bidmachine.protobuf.Waterfall;

public final class InterstitialTask implements Runnable {
    public final int taskId;
    public final Object target;

    public InterstitialTask(Object obj, int i) {
        this.taskId = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                DTBAdMRAIDInterstitialController.h((DTBAdMRAIDInterstitialController) this.target);
                return;
            case 1:
                Za.m((Za) this.target);
                return;
            case 2:
                SdkProperties.e((InitializationListener) this.target);
                return;
            case 3:
                // The target is a callback whose field b is the banner and whose field c receives
                // the result after the banner has been given it.
                b_2.a_2 callback = (b_2.a_2) this.target;
                b_2 banner = callback.b;
                BaseAdView baseAdView = banner.l;
                // adInfo stays null when the ad view is null, or when both the price lookup and
                // the response info text are null; that null is still passed to both e and
                // callback.c.b.
                io.bidmachine.ads.networks.gam_dynamic.c0_2 adInfo = null;
                if (baseAdView != null) {
                    // Field names looked up by reflection inside the ad view
                    Waterfall.Result.EstimatedPrice price = h.c(baseAdView,
                            new String[]{"zza", "zzj", "zza", "a", "a", "k", "ae"});
                    ResponseInfo responseInfo = baseAdView.getResponseInfo();
                    // A missing ResponseInfo gives null text rather than the string "null".
                    String responseInfoText = responseInfo != null ? responseInfo.toString() : null;
                    // Either value alone is enough to build c0_2; the other is passed in as null.
                    if (price != null || responseInfoText != null) {
                        adInfo = new io.bidmachine.ads.networks.gam_dynamic.c0_2(price, responseInfoText);
                    }
                }
                // e runs before callback.c.b, so the banner already holds the same adInfo when the
                // callback receives it.
                banner.e(adInfo);
                callback.c.b(banner, adInfo);
                return;
            default:
                InMobiRewardedAdapter.a((InMobiInterstitial) this.target);
                return;
        }
    }
}
