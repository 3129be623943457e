/*
 * Supplies setup values and revenue data for mediated ads. It builds a one-entry configuration map
 * whose app token is read from a manifest meta-data entry, and it copies a creative id plus a
 * revenue converted from integer points onto an ad response.
 */
package net.pubnative.lite.adapters.mopub.mediation;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mopub.mobileads.AdData;
import com.mopub.network.AdResponse;

import h3.AdsLog;
import il.ManifestReader;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;

public class HyBidRouter {

    /**
     * Divisor that turns integer points into revenue, so one revenue unit equals a million points.
     */
    private static final BigDecimal POINTS_IN_REVENUE = BigDecimal.valueOf(1_000_000);
    private static final String HYBID_APP_ID_META = "com.lorrafen.HyBidId";

    private HyBidRouter() {
        // for static access only
    }

    public static Map<String, String> createNetworkConfiguration(Context context) {
        // The singleton map is immutable, so callers cannot add further keys to it.
        return Collections.singletonMap("pubnative_app_token", getAppIdFromManifest(context));
    }

    public static void extractCreativeInfo(int pointRevenue,
                                           @NonNull String creativeId,
                                           @Nullable AdData adData) {
        if (adData == null) {
            return;
        }
        AdResponse adResponse = adData.getAdResponse();
        if (adResponse != null) {
            adResponse.setNwkCreativeId(creativeId);
            adResponse.setNwkPublisherRevenue(pointsToRevenue(pointRevenue));
        }
    }

    private static String getAppIdFromManifest(Context context) {
        String appId = ManifestReader.readMetaData(context, HYBID_APP_ID_META);
        if (TextUtils.isEmpty(appId)) {
            Objects.requireNonNull(AdsLog.INSTANCE);
        }
        return appId;
    }

    private static double pointsToRevenue(int revenue) {
        // Exact decimal division: 2500000 points gives 2.5. Dividing by a million always
        // terminates, so no rounding mode is needed.
        return BigDecimal.valueOf(revenue).divide(POINTS_IN_REVENUE).doubleValue();
    }
}
