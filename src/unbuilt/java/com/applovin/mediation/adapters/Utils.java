/*
 * Turns AppLovin MAX adapter response parameters into BidMachine request settings.
 * setupAdPlacementConfig copies the third-party placement id and attaches custom params that tag
 * the mediation mode. setupAdRequest sets a price floor taken from the "price" custom parameter.
 */
package com.applovin.mediation.adapters;

import android.os.BaseBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;

import io.bidmachine.AdPlacementConfig;
import io.bidmachine.CustomParams;
import io.bidmachine.PriceFloorParams;

class Utils {

    @NonNull
    public static final String APP_ID = "app_id";

    @NonNull
    private static final String CUSTOM_PARAMS_PRICE = "price";

    @NonNull
    private static final String MEDIATION_MODE = "mediation_mode";

    @NonNull
    private static final String MEDIATION_MODE_WATERFALL_MAX = "waterfall_max";

    public Utils() {}

    @NonNull
    public static CustomParams createCustomParams() {
        return new CustomParams()
                .addParam_2(MEDIATION_MODE, MEDIATION_MODE_WATERFALL_MAX);
    }

    @Nullable
    public static PriceFloorParams createPriceFloorParams(@Nullable MaxAdapterResponseParameters parameters) {
        // Null parameters or a null bundle yield null floor params, and setupAdRequest passes that
        // null straight to setPriceFloorParams.
        if (parameters == null) {
            return null;
        }
        BaseBundle customParameters = parameters.getCustomParameters();
        if (customParameters == null) {
            return null;
        }
        Object priceObj = customParameters.get(CUSTOM_PARAMS_PRICE);
        // Any stored object is parsed through its toString, e.g. "0.75" gives 0.75. A missing key
        // gives a floor of 0, and non-numeric text makes parseDouble throw NumberFormatException.
        double priceValue = priceObj != null ? Double.parseDouble(priceObj.toString()) : 0;
        return new PriceFloorParams()
                .addPriceFloor_2(priceValue);
    }

    @NonNull
    public static AdPlacementConfig.Builder setupAdPlacementConfig(@NonNull AdPlacementConfig.Builder builder,
                                                                   @Nullable MaxAdapterResponseParameters parameters) {
        if (parameters != null) {
            // The placement id is set only when parameters exist, but the custom params below are
            // attached either way.
            builder.withPlacementId(parameters.getThirdPartyAdPlacementId());
        }
        return builder.withCustomParams(Utils.createCustomParams());
    }

    @NonNull
    public static <T extends b50.f_2<?, ?>> T setupAdRequest(@NonNull T adRequest,
                                                             @Nullable MaxAdapterResponseParameters parameters) {
        // The same request object is returned so calls can be chained.
        adRequest.setPriceFloorParams(Utils.createPriceFloorParams(parameters));
        return adRequest;
    }
}
