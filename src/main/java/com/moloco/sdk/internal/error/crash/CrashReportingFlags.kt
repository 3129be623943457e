package com.moloco.sdk.internal.error.crash

import com.moloco.sdk.internal.services.config.RemoteConfig

/**
 * Remote-config flags that disable individual crash-report delivery paths.
 */
internal val RemoteConfig.isInitScanDisabled: Boolean
    get() = getBoolean("CrashReportingInitScanDeliveryDisabled")

/**
 * Like the init-scan flag, this is read from remote config on each access and is not cached here.
 */
internal val RemoteConfig.isWorkManagerDisabled: Boolean
    get() = getBoolean("CrashReportingWmDeliveryDisabled")
