/*
 * Defers one of four values until invoke() runs: a window layout lookup, the seconds since a
 * stored settings timestamp, a registry lookup, or a Gson instance set up to serialize auction bid
 * attempts.
 */
package androidx.window.layout;

import com.lorrafen.ads.AdsComponent;
import com.lorrafen.ads.postbid.analytics.data.serializer.AuctionBidAttemptDataSerializer;
import com.google.gson.GsonBuilder;
import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import auction.AuctionLogger;
import bids.AuctionBidAttemptData;
import functions.NoArgFunction;
import kotlin.reflect.KProperty;
import settings.AdsSettings;

public final class LayoutSettingsSupplier implements NoArgFunction {

    // Chooses which captured call invoke() performs.
    public final int selector;

    public final Object target;

    public LayoutSettingsSupplier(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Integer num;
        int selector = this.selector;
        Object target = this.target;
        switch (selector) {
            case 0:
                return SafeWindowLayoutComponentProvider.e((SafeWindowLayoutComponentProvider) target);
            case 1:
                AdsSettings settings = ((AdsComponent) target).getDependencies().settings;
                AdsSettings.LongPreference timestampPreference = settings.timestampPreference;
                // Both reads of the timestamp below go through properties[2].
                KProperty<Object>[] properties = AdsSettings.PROPERTIES;
                // Whole seconds since the stored timestamp; null when none have passed.
                if (timestampPreference.getValue(settings, properties[2]).longValue() > 0) {
                    // For example, a stored 1,000,000 ms and a current time of 1,005,500 ms give
                    // 5500 / 1000 = 5 seconds. Math.max turns a timestamp in the future into 0
                    // instead of a negative value.
                    num = Integer.valueOf(Math.max(0, (int) ((System.currentTimeMillis() - timestampPreference.getValue(settings, properties[2]).longValue()) / 1000)));
                } else {
                    num = 0;
                }
                // An unset timestamp and one in the future both end up here as 0 and are returned
                // as null.
                if (num.intValue() <= 0) {
                    return null;
                }
                return num;
            case 2:
                return ServiceProvider.N((ServicesRegistry) target);
            default:
                AuctionLogger logger = (AuctionLogger) target;
                // A new GsonBuilder and Gson are built on each invoke, and AuctionBidAttemptData
                // is serialized through a serializer made from the logger's options.
                return new GsonBuilder().registerTypeAdapter(AuctionBidAttemptData.class, new AuctionBidAttemptDataSerializer(logger.serializerOptions)).create();
        }
    }
}
