/*
 * Gathers device, app, locale and identity details in one holder. Build and resource values are
 * read in the constructor, while costlier ones (advertising info, time zone, network type,
 * storage) are read only on first access through lazy delegates. The init block starts work on the
 * app scope that fills appSetId and limitAdTracking once. It also keeps userId and sessionId in
 * step with their flows, so these fields stay null or false until that work delivers.
 */
package ads.provider

import android.content.Context
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import coroutines.AppScopes
import identification.Identification
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import lifecycle.session.NewSessionTracker
import session.SessionTracker

class DeviceInfoV2(
    private val context: Context,
    private val identification: Identification,
    private val sessionTracker: SessionTracker,
    private val newSessionTracker: NewSessionTracker,
) {
    var appSetId: String? = null
    var userId: String? = null
    var sessionId: String? = null
    var limitAdTracking: Boolean = false

    // App section
    val appName: String = context.getString(R.string.app_name)

    // Device section
    val device: String = Build.DEVICE
    val brand: String = Build.BRAND
    val manufacturer: String = Build.MANUFACTURER
    val modelName: String = Build.MODEL
    val platform: String = "android"
    val osVersion: String = Build.VERSION.RELEASE

    // Locale section
    val locale: Locale = Locale.getDefault()

    // Advertising section
    val lazyAdvertisingInfo by kotlin.lazy { AdvertisingIdClient.getAdvertisingIdInfo(context) }

    // Geo section
    val lazyTimeZone by kotlin.lazy { Calendar.getInstance().timeZone }

    // Network section
    val lazyNetwork by kotlin.lazy { context.getNetworkType() }

    // Features section
    val lazyStorage by kotlin.lazy { getStorageAvailable() }

    // Cache section
    val cache = ActiveFlagHolder()


    val appPackageName: String = context.packageName

    val screenDensity: String = context.resources.displayMetrics.densityDpi.toString()

    /**
     * The raw offset in milliseconds is converted to hours, ignoring daylight saving; for example,
     * 19800000 ms gives 5.5.
     */
    val timeZoneOffset: Float = TimeZone.getDefault().rawOffset / (1000 * 3600f)

    val sdkVersion = "5.33.0"

    val streamName = "streamA"

    init {
        AppScopes.appScope.launch {
            // Each lookup is wrapped separately, so a failed app set id still lets the tracking
            // flag be read, and failures keep the defaults.
            runCatching {
                identification.appSetId()()
            }.onSuccess {
                appSetId = it
            }
            runCatching {
                identification.advertisingId()().isLimitAdTrackingEnabled()
            }.onSuccess {
                limitAdTracking = it
            }
        }
        // Collection lasts as long as the app scope and overwrites the field on each emission.
        identification.userIdFlow()
            .onEach { userId = it }
            .launchIn(AppScopes.appScope)

        identification.sessionIdFlow()
            .onEach { sessionId = it }
            .launchIn(AppScopes.appScope)
    }
}
