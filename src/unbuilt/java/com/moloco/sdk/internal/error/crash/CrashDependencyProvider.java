/*
 * Supplier whose constructor id selects what invoke returns: 0 gives the default tunables from
 * CrashReportingTunables' Companion, 1 gives VastRenderComposer.provide(), and any other id gives
 * hi_2.g(). invoke keeps no state between calls.
 */
package com.moloco.sdk.internal.error.crash;

import com.inmobi.media.hi_2;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderComposer;

import h40.a_2;

public final class CrashDependencyProvider implements a_2 {
    public final int id;

    public CrashDependencyProvider(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return CrashReportingTunables.Companion.getDEFAULT();
            case 1:
                return VastRenderComposer.provide();
            default:
                return hi_2.g();
        }
    }
}
