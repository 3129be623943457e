/*
 * Holds process-wide SDK state in a lazily created singleton and turns the server's init response
 * into that state: tracking events, token and placement-cache settings, timeouts, and a
 * restriction mode handed to a main-thread task. Consent values stored in SharedPreferences under
 * IAB keys are combined with the privacy data source into a SessionState, whose restriction set
 * takes the strictest rule across every resolved privacy flag. Boot time and a bounded boot
 * history are persisted in SDK preferences and cached in memory after the first read.
 * Initialization callbacks wait in a set and are drained once, on the main thread, when
 * initialization finishes.
 */
package io.bidmachine

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.os.SystemClock
import android.text.TextUtils
import io.bidmachine.analytics.BidMachineAnalytics
import io.bidmachine.core.AdLogger
import io.bidmachine.core.HandlerHolder
import io.bidmachine.iab.mraid.MraidScriptHolder
import io.bidmachine.iab.vast.VastCacheConfig
import io.bidmachine.internal.BmifvHolder
import io.bidmachine.internal.ConsentData
import io.bidmachine.internal.PrivacyDataSource
import io.bidmachine.internal.PrivacyFlag
import io.bidmachine.internal.PrivacyParams
import io.bidmachine.internal.RestrictionSet
import io.bidmachine.internal.SessionId
import io.bidmachine.internal.SessionState
import io.bidmachine.protobuf.AdExtension
import io.bidmachine.protobuf.InitResponse
import io.bidmachine.protobuf.TokenConfiguration
import io.bidmachine.protobuf.sdk.RestrictionMode
import io.bidmachine.tracking.TrackingConfig
import io.bidmachine.util.JsonUtils
import io.bidmachine.util.PrefsUtils
import io.bidmachine.utils.TrackEventUtils
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.utils.log.LogFormatter
import org.json.JSONArray
import java.util.EnumMap
import java.util.LinkedHashSet
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.abs

class BidMachineSdk {
    var configCache: ConfigCache? = null

    var context: Context? = null

    var sdkKey: String? = null
    var publisher: Publisher? = null
    var testMode = false

    /**
     * Callbacks waiting for initialization. The copy-on-write set lets
     * notifyInitializationFinished iterate while other threads add entries, and the set rejects
     * adding the same callback twice.
     */
    val callbacks = CopyOnWriteArraySet<InitializationCallback?>()
    val initializing = AtomicBoolean(false)
    val initDone = AtomicBoolean(false)

    val trackingConfig = TrackingConfig(null)
    val eventTracker = TrackingEventDispatcher(trackingConfig)
    val consentSource = PrivacyDataSource().apply {
        data = ConsentData(null, null, null, null, null, null, null, null)
    }
    /**
     * Every instance starts with one price floor of 0.01, keyed by a random UUID.
     */
    val priceFloorParams = PriceFloorParams().addPriceFloor(UUID.randomUUID().toString(), 0.01)
    val appParams = AppParams(AppDataProvider())
    val deviceParams = DeviceParams(DeviceConnectionParams())
    val sessionParams = SessionParams()
    val restrictionsHolder = RestrictionSetHolder()
    val eventMap: EnumMap<TrackEventType, TrackEventInfo?> = EnumMap(
        TrackEventType::class.java
    )
    val listeners = CopyOnWriteArrayList<BidMachine.Listener>()
    val requestStats = RequestStats()
    val bmifvHolder = BmifvHolder()
    val startupTracker = StartupTracker()
    val assetCacheInitializer = BidMachineAssetCacheInitializer()
    val installInfoProvider = InstallInfoProvider()
    var targetingParams = TargetingParams()

    init {
        CustomParams()
    }

    /**
     * Both timeouts stay 0 until applyInitResponse copies them from the server response.
     */
    var adRequestTmax = 0
    var networkLoadingTimeout = 0

    var bootupTime = 0L
    /**
     * A value of 0 means the boot time has not been computed yet; getBootupTime fills it on first
     * use.
     */
    var cachedBootupTime = 0L
    /**
     * Stays null until getBootupHistory loads it. After that, the list is returned without reading
     * preferences again.
     */
    var bootupHistory: MutableList<Long>? = null

    val restrictionListener = PrivacyListener()

    /**
     * Implements ConfigCache.Listener with no members of its own; one instance is kept in
     * restrictionListener.
     */
    inner class PrivacyListener : ConfigCache.Listener

    companion object {

        @Volatile
        private var instance: BidMachineSdk? = null
        /**
         * Makes initialize do its work only on the first call in the process, however many callers
         * race.
         */
        val initialized = AtomicBoolean(false)

        init {
            // Prefixes every log line with a test-mode marker while testMode is on. Because
            // getInstance is called here, logging can create the singleton.
            AdLogger.logFormatter = object : LogFormatter() {
                override fun log(
                    component: Any?,
                    message: String?,
                    messageProvider: LazyValue<String?>?,
                    t: Throwable?
                ): String {
                    val log = super.log(component, message, messageProvider, t)
                    return getInstance().testMode.takeIf { it }?.let { "(TEST MODE) $log" } ?: log
                }
            }
            AdLogger.setLevel(AdLogger.defaultLevel)
        }

        @JvmStatic
        fun getInstance(): BidMachineSdk {
            // Double-checked locking: the volatile field lets the fast path skip the lock once an
            // instance exists, and the second check inside the lock stops two threads from both
            // creating one.
            return instance ?: synchronized(BidMachineSdk::class.java) {
                instance ?: BidMachineSdk().also { instance = it }
            }
        }

        @JvmStatic
        fun initialize(context: Context) {
            if (!initialized.compareAndSet(false, true)) return
            try {
                // A separate flag guards lifecycle registration. Registration happens only when
                // the application context is an Application, and failures are logged rather than
                // thrown.
                if (ActivityLifecycleTracker.registered.compareAndSet(false, true)) {
                    try {
                        val applicationContext = context.applicationContext
                        if (applicationContext is Application) {
                            applicationContext.registerActivityLifecycleCallbacks(
                                ActivityLifecycleTracker.Callbacks()
                            )
                        }
                    } catch (t: Throwable) {
                        AdLogger.error(t)
                    }
                }
            } catch (ignored: Throwable) {
            }
            try {
                // Analytics start even if lifecycle registration failed; any error from analytics
                // is swallowed.
                BidMachineAnalytics.initialize(context)
            } catch (ignored: Throwable) {
            }
        }
    }

    fun notifyInitializationFinished() {
        AdLogger.debug("Notify initialization finished")
        // initDone is set before initializing is cleared, so a reader never sees both flags false
        // once initialization has run.
        initDone.set(true)
        initializing.set(false)
        for (callback in callbacks) {
            if (callback == null) continue
            val runnable = Runnable { callback.onInitialized() }
            // Callbacks are posted rather than called, so they always run on the main thread,
            // whatever thread finished initialization.
            HandlerHolder.postOnMainThread(runnable)
        }
        callbacks.clear()
    }

    fun applyInitResponse(sdkKey: String?, response: InitResponse, bmifv: String?) {
        UrlProvider.setAuctionUrlFromInit(response.endpoint)
        // The map is cleared first, so event types missing from this response don't keep settings
        // from an earlier one.
        eventMap.clear()
        TrackEventUtils.fillEventMap(eventMap, response.eventList)
        val eventConfiguration = response.eventConfiguration
        // The protobuf default instance, compared by identity, is stored as null, meaning no event
        // configuration was sent.
        trackingConfig.eventConfiguration =
            if (eventConfiguration === AdExtension.EventConfiguration.getDefaultInstance()) null else eventConfiguration
        SessionManager.get().setSessionResetAfter(response.sessionResetAfter)
        adRequestTmax = response.adRequestTmax
        networkLoadingTimeout = response.adNetworksLoadingTimeout
        ShowSettings.showWithoutInternet = response.showWithoutInternet
        val tokenConfigurationsList: List<TokenConfiguration>? = response.tokenConfigurationsList
        val tokenConfigurations = TokenConfigStorage.configurations
        // Token configurations are rebuilt from scratch on every response. Entries whose type
        // matches no AdFormat are skipped.
        tokenConfigurations.clear()
        if (tokenConfigurationsList != null) {
            for (configuration in tokenConfigurationsList) {
                val format = AdFormat.byRemoteName(configuration.type) ?: continue
                tokenConfigurations[format] = configuration
            }
        }
        // Placement controls are replaced only when the response carries a map; otherwise the
        // earlier controls stay.
        response.adCachePlacementControlMap?.let { placementControlMap ->
            val placementControls = PlacementControlStorage.controls
            placementControls.clear()
            placementControls.putAll(placementControlMap)
            // Calculate total cache size from interstitial and rewarded placement controls
            val interstitialMaxCacheSize = placementControlMap[AdsType.Interstitial.getName()]?.maxCacheSize ?: 0
            val rewardedMaxCacheSize = placementControlMap[AdsType.Rewarded.getName()]?.maxCacheSize ?: 0
            val totalCacheSize: Int = interstitialMaxCacheSize + rewardedMaxCacheSize
            // The VAST cache limit changes only when the total exceeds 5. For example, 3
            // interstitial plus 4 rewarded sets it to 7, while 2 plus 3 leaves it unchanged.
            if (totalCacheSize > 5 && totalCacheSize > 0) {
                VastCacheConfig.maxCacheSize = totalCacheSize
            }
        }
        // This is overwritten on every response, and becomes null when the field is absent or not
        // a string.
        MraidScriptHolder.mraidJs = response.extras.internal.fieldsMap["mraid_js"]?.takeIf { it.hasStringValue() }?.stringValue
        // Restriction modes are 1..3; 0 means no mode was given
        val restrictionMode = when (response.restrictionMode) {
            RestrictionMode.PARTIAL -> 1
            RestrictionMode.RESTRICTED -> 2
            RestrictionMode.UNKNOWN -> 3
            else -> 0
        }
        // The rest of the response is applied on the main thread, together with the computed mode.
        HandlerHolder.runOnMainThread(
            context,
            InitResponseTask(this, sdkKey, response, bmifv, restrictionMode)
        )
    }

    /**
     * Builds the session's privacy state. Consent parameters come from IAB preference keys, or all
     * nulls when preferences aren't set up. Each flag resolver then yields a flag, each flag maps
     * to a restriction set, and the sets are merged rule by rule.
     */
    fun buildSessionState(mode: Int): SessionState {
        val privacyDataSource = consentSource
        val sessionId = SessionManager.get().sessionId
        val consentData = privacyDataSource.data
        val privacyPrefs = privacyDataSource.privacyPrefs
        val consentParams: PrivacyParams
        if (privacyPrefs == null) {
            AdLogger.taggedLogger.log("PrivacyManager") { "Privacy preferences are not initialized" }
            consentParams = PrivacyParams(null, null, null, null, null, null, null)
        } else {
            val preferences = privacyPrefs.preferences as SharedPreferences
            val consentString = PrefsUtils.getString(preferences, "IABConsent_ConsentString")
            val subjectToGdprValue = PrefsUtils.getString(preferences, "IABConsent_SubjectToGDPR")
            // The string "1" gives true, any other stored string gives false, and a missing key
            // gives null.
            val subjectToGdpr: Boolean? = subjectToGdprValue?.let { it == "1" }
            val tcString = PrefsUtils.getString(preferences, "IABTCF_TCString")
            // The value is read raw because it may be stored as Int or Long. Other types, or any
            // exception while reading, give null.
            val gdprAppliesValue: Int? = try {
                if (preferences.contains("IABTCF_gdprApplies")) {
                    when (val value = preferences.all["IABTCF_gdprApplies"]) {
                        is Int -> value
                        is Long -> value.toInt()
                        else -> null
                    }
                } else {
                    null
                }
            } catch (ignored: Throwable) {
                null
            }
            // Only 0 and 1 are valid values of the gdprApplies flag
            val gdprApplies: Boolean? = gdprAppliesValue?.takeIf { it == 0 || it == 1 }?.let { it == 1 }
            val usPrivacy = PrefsUtils.getString(preferences, "IABUSPrivacy_String")
            val gppString = PrefsUtils.getString(preferences, "IABGPP_HDR_GppString")
            val gppSid = PrefsUtils.getString(preferences, "IABGPP_GppSID")
            // For example, "7_8" gives [7, 8]. Parts that aren't numbers are dropped, so "a_b"
            // gives an empty list rather than null.
            val gppSidParts: List<String>? = gppSid?.split("_")
            val gppSids: ArrayList<Int>?
            if (gppSidParts != null && gppSidParts.isNotEmpty()) {
                gppSids = ArrayList()
                for (part in gppSidParts) {
                    val id = part.toIntOrNull()
                    if (id != null) {
                        gppSids.add(id)
                    }
                }
            } else {
                gppSids = null
            }
            consentParams = PrivacyParams(consentString, subjectToGdpr, tcString, gdprApplies, usPrivacy, gppString, gppSids)
        }

        val resolvedFlags = PrivacyDataSource.flagResolvers
            .map { it.resolve(consentData, consentParams) }
            .distinct()
        // NONE is dropped whenever another flag was resolved, so [NONE, X] becomes [X], while
        // [NONE] alone is kept.
        val flagsWithoutNone = resolvedFlags - PrivacyFlag.NONE
        val consentSources = if (flagsWithoutNone.isNotEmpty()) flagsWithoutNone else resolvedFlags
        // No stored mode (0) is treated as mode 1, so the when branches below only ever see 1, 2
        // or 3.
        val restrictionMode = if (mode == 0) 1 else mode

        val pass = RestrictionSet.Rule.PASS
        val mask = RestrictionSet.Rule.MASK
        val effectiveSources = consentSources.ifEmpty { listOf(PrivacyFlag.NONE) }
        // Each flag is mapped by ordinal. Ordinals 0, 1 and 2 depend on the restriction mode,
        // while ordinals 3 and 4 always pass all five rules.
        val restrictionSets = effectiveSources.map { source ->
            when (source.ordinal) {
                0 -> when (restrictionMode) {
                    1 -> RestrictionSet(31)
                    2 -> RestrictionSet(mask, mask, mask, mask, mask)
                    3 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }

                1, 2 -> when (restrictionMode) {
                    1 -> RestrictionSet(17)
                    2 -> RestrictionSet(mask, pass, pass, pass, mask)
                    3 -> RestrictionSet(pass, pass, pass, pass, pass)
                    else -> throw NoWhenBranchMatchedException()
                }

                3 -> RestrictionSet(pass, pass, pass, pass, pass)

                4 -> RestrictionSet(pass, pass, pass, pass, pass)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        // The strictest rule of all sources wins
        var restrictionSet = RestrictionSet(pass, pass, pass, pass, pass)
        // Starting from all pass, each rule keeps the greater of the two values under the Rule
        // ordering. Adding a source can therefore only keep a rule or make it stricter.
        for (other in restrictionSets) {
            restrictionSet = RestrictionSet(
                maxOf(restrictionSet.firstRule, other.firstRule),
                maxOf(restrictionSet.secondRule, other.secondRule),
                maxOf(restrictionSet.thirdRule, other.thirdRule),
                maxOf(restrictionSet.fourthRule, other.fourthRule),
                maxOf(restrictionSet.fifthRule, other.fifthRule)
            )
        }

        val dataRestrictions = DataRestrictionsImpl(restrictionSet, consentData, consentParams)
        return SessionState(
            sessionId,
            restrictionMode,
            consentData,
            consentParams,
            consentSources,
            restrictionSet,
            dataRestrictions,
            SessionId(sessionId)
        )
    }

    /**
     * Turns the stored ordinal back into a mode. For example, a stored 1 gives mode 2, while -1
     * (nothing stored) or any out-of-range value gives 0, which buildSessionState then treats as
     * 1.
     */
    fun loadRestrictedConfig(context: Context): SessionState {
        val storedOrdinal = PrefsUtils.getInt(SdkPreferences.get(context), "restriction_mode", -1)
        // Modes 1..3 are stored by ordinal (mode - 1); 0 means no stored mode
        var mode = 0
        for (candidate in intArrayOf(1, 2, 3)) {
            if (candidate - 1 == storedOrdinal) {
                mode = candidate
                break
            }
        }
        return buildSessionState(mode)
    }

    /**
     * A non-empty cached value is returned directly. Otherwise the value is obtained from storage
     * and cached, so an empty result is fetched again on the next call.
     */
    fun getBmifv(context: Context): String? {
        val bmifv = bmifvHolder.cachedBmifv
        return bmifv?.takeIf { it.isNotEmpty() }
            ?: BidMachineSharedPreferenceKt.obtainBMIFV(context, bmifvHolder.storage)
                .also { bmifvHolder.cachedBmifv = it }
    }

    /**
     * Returns boot times with the newest first, capped at 100 entries, and memoized after the
     * first call.
     */
    fun getBootupHistory(context: Context): List<Long> {
        if (bootupHistory != null) {
            return bootupHistory!!
        }

        val currentBootupTime = getBootupTime(context)
        val prefs = SdkPreferences.get(context)
        val json = PrefsUtils.getString(prefs, "last_bootup_history")

        // A missing string, unparseable JSON or entries that aren't longs give an empty history or
        // drop those entries, instead of failing.
        var history: MutableList<Long> = if (TextUtils.isEmpty(json)) {
            ArrayList()
        } else {
            try {
                val items = JsonUtils.toList(JSONArray(json))
                val values = ArrayList<Long>(items.size)
                for (item in items) {
                    val value = JsonUtils.longConverter.convert(item, null) as Long?
                    if (value != null) {
                        values.add(value)
                    }
                }
                values
            } catch (ignored: Throwable) {
                ArrayList()
            }
        }

        // The list is rewritten only when the current boot isn't already first. For example, [B1,
        // B0] at boot B2 becomes [B2, B1, B0]. The LinkedHashSet removes an older copy of B2, and
        // the size check keeps the total at 100 or fewer.
        if (history.isEmpty() || history[0] != currentBootupTime) {
            val limitedSet = LinkedHashSet<Long>()
            limitedSet.add(currentBootupTime)

            for (value in history) {
                if (limitedSet.size >= 100) {
                    break
                }
                limitedSet.add(value)
            }

            history = ArrayList(limitedSet)
            PrefsUtils.putString(prefs, "last_bootup_history", JsonUtils.toJsonArray(history).toString())
        }

        bootupHistory = history
        return history
    }

    fun getBootupTime(context: Context): Long {
        if (cachedBootupTime != 0L) {
            return cachedBootupTime
        }

        val prefs = SdkPreferences.get(context)
        var bootupTime = PrefsUtils.getLong(prefs, "last_bootup_time", 0L)
        // Wall-clock time minus time since boot estimates the moment the device booted.
        val currentTime = System.currentTimeMillis() - SystemClock.elapsedRealtime()

        // The stored value is kept when it is within 3000 ms of the new estimate, so small clock
        // jitter within one boot doesn't change it. For example, a difference of 2000 keeps the
        // stored time, while 5000 replaces and saves it.
        if (abs(bootupTime - currentTime) > 3000L) {
            bootupTime = currentTime
            PrefsUtils.putLong(prefs, "last_bootup_time", currentTime)
        }

        this.cachedBootupTime = bootupTime
        return bootupTime
    }

    /**
     * Keeps only the application context, never the context that was passed in.
     */
    class AppContextHolder(context: Context) {
        val context: Context? = context.applicationContext
    }
}
