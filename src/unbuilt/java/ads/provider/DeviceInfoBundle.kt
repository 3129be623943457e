/*
 * Immutable carrier that groups device data, referrer, attribution, consent, extra parameters and
 * dynamic parameters; referrer, consent and extra parameters may be null.
 */
package ads.provider

import attribution.AttributionDataProvider
import com.google.gson.h
import consent.ConsentData
import referrer.ReferrerData

class DeviceInfoBundle(
    val deviceInfo: DeviceInfoData,
    val referrerData: ReferrerData?,
    val attributionDataProvider: AttributionDataProvider,
    val consentData: ConsentData?,
    val extraParams: Map<String, h>?,
    val deviceInfoDynamicParams: DynamicParams,
)
