/*
 * Base tracking event that owns an identifying key and answers null for both event configuration
 * and tracking URLs, so subclasses only add the event callbacks.
 */
package io.bidmachine.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.TrackEventType;
import io.bidmachine.protobuf.AdExtension;

import java.util.List;
import java.util.UUID;

public abstract class BaseTrackingEvent implements TrackingEvent {

    @NonNull
    private final Object trackingKey;

    /**
     * A fresh random UUID makes each instance's key distinct unless a key is passed explicitly.
     */
    public BaseTrackingEvent() {
        this(UUID.randomUUID());
    }

    public BaseTrackingEvent(@NonNull Object trackingKey) {
        this.trackingKey = trackingKey;
    }

    @Nullable
    @Override
    public AdExtension.EventConfiguration getEventConfiguration() {
        return null;
    }

    @Nullable
    @Override
    public List<String> getTrackingUrls(@NonNull TrackEventType eventType) {
        return null;
    }

    @Override
    @NonNull
    public Object getTrackingKey() {
        return trackingKey;
    }

}
