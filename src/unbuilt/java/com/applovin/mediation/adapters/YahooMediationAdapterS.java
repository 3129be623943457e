/*
 * Subclass of YahooMediationAdapter that keeps the base behaviour but does not run initialization
 * directly; it wraps the base call in a lambda passed to g_2.a.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;

import androidx.annotation.Keep;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.sdk.AppLovinSdk;

import ks.o_2;

import n8.g_2;

/**
 * The androidx Keep annotation stops code shrinking from removing or renaming this class.
 */
@Keep
public class YahooMediationAdapterS
        extends YahooMediationAdapter {
    public YahooMediationAdapterS(AppLovinSdk sdk) {
        super(sdk);
    }

    @Override
    public void initialize(MaxAdapterInitializationParameters parameters, Activity activity, MaxAdapter.OnCompletionListener onCompletionListener) {
        // The base adapter's initialization is handed to g_2.a, which decides when it runs.
        g_2.a(() -> {
            super.initialize(parameters, activity, onCompletionListener);
            // The base initialize returns nothing, so the lambda returns o_2.a as its result.
            return o_2.a;
        });
    }
}
