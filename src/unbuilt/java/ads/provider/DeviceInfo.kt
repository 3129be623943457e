/*
 * Collects device, display, app and locale details when constructed, and computes screen size,
 * process names, display name and storage info lazily on first access. Its init block starts
 * coroutines in the shared app scope that later fill advertisingId, limitAdTracking,
 * firebaseInstanceId, adjustId and isEnabled from Identification. Until the loaders or flows
 * deliver, those fields hold their defaults.
 */
package ads.provider

import android.content.Context
import android.graphics.Point
import android.os.Build
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import app.crashreporting.CrashReporter
import identification.Identification
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import scopes.AppScopes
import session.SessionTracker
import tracking.ActivityTracker
import java.util.Locale
import java.util.TimeZone

class DeviceInfo(val context: Context) {

    val sessionTracker: SessionTracker = ActivityTracker.Companion.instance().sessionTracker()

    val appName: String = context.getString(2131951799)
    val deviceName: String = Build.DEVICE
    val brand: String = Build.BRAND
    val manufacturer: String = Build.MANUFACTURER
    val model: String = Build.MODEL
    val platform: String = "android"
    val osVersion: String = Build.VERSION.RELEASE
    val locale: Locale = Locale.getDefault()
    val packageName: String = context.packageName
    /**
     * Each lazy runs its supplier with kind 0 once, on the first read of value, and then caches
     * the result, which keeps that work out of construction.
     */
    val screenSize: Lazy<Any?> = lazy(DeviceInfoSupplier(this, 0))
    val apiProcessName: Lazy<Any?> = lazy(ApiProcessNameSupplier(this, 0))
    val bundleId: String = context.packageName
    val procFileProcessName: Lazy<Any?> = lazy(ProcFileProcessNameSupplier(this, 0))
    val lazyDisplayName: Lazy<Any?> = lazy(DisplayNameSupplier(this, 0))
    val lazyStorageInfo: Lazy<Any?> = lazy(StorageInfoSupplier(this, 0))

    /**
     * Forces procFileProcessName on the first call and casts the cached result; a null or
     * non-String result throws.
     */
    fun getProcessName(): String = procFileProcessName.value as String

    /**
     * Only exact densityDpi values map to a name, so 213 gives "TV" while an in-between value such
     * as 400 falls to "unknown".
     */
    val densityName: String = when (context.resources.displayMetrics.densityDpi) {
        120 -> "LDPI"
        160 -> "MDPI"
        240 -> "HDPI"
        213 -> "TV"
        320 -> "XHDPI"
        480 -> "XXHDPI"
        640 -> "XXXHDPI"
        else -> "unknown"
    }
    val densityDpiString: String = "${context.resources.displayMetrics.densityDpi}"
    /**
     * rawOffset is in milliseconds and excludes daylight saving, so 19800000 ms gives 19800000 /
     * 3600000 = 5.5 hours.
     */
    val timezoneOffsetHours: Float = (TimeZone.getDefault().rawOffset / (1000f * 60 * 60))

    var isEnabled: Boolean = false
    var advertisingId: String? = null
    var limitAdTracking: Boolean = false
    var firebaseInstanceId: String? = null
    var adjustId: String? = null

    /**
     * Runs in declaration order, after the properties above are set but before sdkVersion and the
     * constants below it.
     */
    init {
        val analytics: Identification = Identification.Companion.instance()
        val scope = AppScopes.shared

        scope.launch {
            // Each loader is wrapped separately, so a failure leaves only its own field at the
            // default and the next loader still runs.
            kotlin.runCatching { analytics.advertisingIdLoader() as String? }
                .onSuccess { advertisingId = it }

            kotlin.runCatching { (analytics.advertisingInfoLoader() as AdvertisingIdClient.Info).isLimitAdTrackingEnabled }
                .onSuccess { limitAdTracking = it }
        }

        // The try covers only building and launching the collection; values arrive later in the
        // scope and overwrite the field on each emission.
        try {
            analytics.firebaseInstanceIdFlow.onEach { firebaseInstanceId = it }.launchIn(scope)
        } catch (ex: Exception) {
            CrashReporter.logException(RuntimeException("AAM-4412: firebaseInstanceId", ex))
        }

        try {
            analytics.adjustIdFlow.onEach { adjustId = it }.launchIn(AppScopes.shared)
        } catch (ex: Exception) {
            CrashReporter.logException(RuntimeException("AAM-4412: adjustId", ex))
        }
        // isEnabled stays false until this flow's first emission.
        analytics.enabledFlow.onEach { isEnabled = it }.launchIn(AppScopes.shared)
    }

    val sdkVersion: String = "5.33.0"
    val streamVersion: String = "5.33.0-streamA"
    val streamName: String = "streamA"

    companion object {

        @JvmStatic
        fun formatSize(size: Point?): String {
            // Renders Point(1080, 2340) as "1080x2340" and a null size as "unknown".
            return size?.let { "${it.x}x${it.y}" } ?: "unknown"
        }
    }
}
