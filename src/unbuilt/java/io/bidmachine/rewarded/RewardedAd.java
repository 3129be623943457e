/*
 * Rewarded full-screen ad: the constructor tags the ad as the Rewarded type, and createAdObject
 * builds the per-load ad object from a network adapter's rewarded implementation. The request
 * passed in must be a RewardedRequest, and the method returns null when the adapter offers no
 * rewarded support.
 */
package io.bidmachine.rewarded;

import android.content.Context;

import androidx.annotation.NonNull;

import io.bidmachine.AdProcessCallback;
import io.bidmachine.AdRequest;
import io.bidmachine.AdsType;
import io.bidmachine.ContextProvider;
import io.bidmachine.FullScreenAd;
import io.bidmachine.FullScreenAdObject;
import io.bidmachine.NetworkAdapter;
import io.bidmachine.models.AdObject;
import io.bidmachine.models.AdObjectParams;
import io.bidmachine.unified.UnifiedRewardedAd;

public final class RewardedAd extends FullScreenAd {

    public RewardedAd(@NonNull Context context) {
        super(context, AdsType.Rewarded);
    }

    @Override
    public final AdObject createAdObject(
            @NonNull ContextProvider contextProvider,
            @NonNull AdRequest request,
            @NonNull NetworkAdapter networkAdapter,
            @NonNull AdObjectParams adParams,
            @NonNull AdProcessCallback callback
    ) {
        // A request of any other type throws ClassCastException here, before the adapter is
        // consulted.
        RewardedRequest rewardedRequest = (RewardedRequest) request;
        UnifiedRewardedAd unifiedRewarded = networkAdapter.createRewarded();
        // Returning null lets the caller see that this network cannot serve a rewarded ad.
        if (unifiedRewarded == null) {
            return null;
        }
        return new FullScreenAdObject<>(
                contextProvider,
                callback,
                rewardedRequest,
                adParams,
                unifiedRewarded
        );
    }
}
