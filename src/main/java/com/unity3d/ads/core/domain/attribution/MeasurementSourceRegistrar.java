/*
 * Passes an attribution-source registration straight through to the Android MeasurementManager,
 * forwarding the URI, executor and result receiver unchanged.
 */
package com.unity3d.ads.core.domain.attribution;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

import java.util.concurrent.Executor;

public final class MeasurementSourceRegistrar {
    // Registers the attribution source without an input event.
    public static void registerSource(MeasurementManager manager, Uri uri, Executor executor, OutcomeReceiver receiver) {
        // Under the platform API, a null InputEvent means the source is recorded as a view rather
        // than a click.
        manager.registerSource(uri, null, executor, receiver);
    }
}
