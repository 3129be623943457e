/*
 * Tracking event whose key, configuration and URLs come from BaseTrackingEvent; each of its event
 * callbacks throws NullPointerException when invoked.
 */
package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.AdsType;
import io.bidmachine.TrackEventType;
import io.bidmachine.utils.EventParams;

public final class StubEventTracker extends BaseTrackingEvent {

    @Override
    public void eventStart(@NonNull TrackEventType type, @Nullable TrackedUnifiedAd unifiedAd) {
        throw null;
    }

    @Override
    public void eventFinish(
            @NonNull TrackEventType type,
            @Nullable AdsType adsType,
            @Nullable TrackedAd adObject,
            @Nullable EventParams params
    ) {
        throw null;
    }

    @Override
    public void clearEvent(@NonNull TrackEventType type) {
        throw null;
    }
}
