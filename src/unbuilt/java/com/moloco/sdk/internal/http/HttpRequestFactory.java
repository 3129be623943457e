/*
 * Holds the app and device info services given at construction. On invoke it passes them, together
 * with the argument cast to g_2.a_2, to HttpClientSetup.configureDefaultRequest.
 */
package com.moloco.sdk.internal.http;

import com.moloco.sdk.internal.services.AppInfoService;
import com.moloco.sdk.internal.services.DeviceInfoService;

import h40.l;

import y10.g_2;

public final class HttpRequestFactory implements l {
    public final AppInfoService appInfo;
    public final DeviceInfoService deviceInfo;

    public HttpRequestFactory(AppInfoService appInfo, DeviceInfoService deviceInfo) {
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
    }

    @Override // h40.l
    public final Object invoke(Object p0) {
        // An argument that is not a g_2.a_2 throws ClassCastException before any configuration
        // runs.
        return HttpClientSetup.configureDefaultRequest(this.appInfo, this.deviceInfo, (g_2.a_2) p0);
    }
}
