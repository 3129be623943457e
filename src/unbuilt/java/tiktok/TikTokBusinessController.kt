/*
 * Starts the TikTok Business SDK at most once and then starts tracking, gated by region and
 * consent. Callers set appConfig and consent, and optionally debugMode. initSdkIfNeeded returns
 * silently until both appConfig and consent are set, so it must be called again after they are.
 * The init runs in a coroutine on ScopeHolder.scope and reports to TikTokInitListener, which sets
 * sdkInitialized and then calls startTrackIfNeeded.
 */
package tiktok

import android.content.Context
import app.pangle.PangleConfig
import com.tiktok.TikTokBusinessSdk
import scopes.ScopeHolder
import tracking.ConsentType
import kotlinx.coroutines.launch
import request.Region
import app.consent.ConsentAnalyticsState
import logging.LogHolder
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

class TikTokBusinessController(
    val context: Context,
) {
    @Volatile
    var consent: ConsentAnalyticsState? = null

    @Volatile
    var debugMode = false

    @Volatile
    var appConfig: PangleConfig? = null

    /**
     * None of these flags is reset in this code, so once an init has been launched, no later call
     * launches another.
     */
    val initStarted = AtomicBoolean(false)
    val sdkInitialized = AtomicBoolean(false)
    val trackStarted = AtomicBoolean(false)

    fun initSdkIfNeeded() {
        val appConfig = appConfig ?: return
        val consent = consent ?: return

        when {
            // Both checks log and return without touching initStarted, so a later call with
            // corrected config can still start the init.
            !appConfig.isFirstPartyEnabled -> {
                val log = LogHolder.log
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] [TikTokBusiness] skip init: first party data is disabled")
                }
                return
            }

            appConfig.ttAppId.isEmpty() || appConfig.appSecret.isEmpty() -> {
                val log = LogHolder.log
                if (log.isEnabled) {
                    log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] [TikTokBusiness] skip init: tt_app_id or app_secret is missing")
                }
                return
            }
        }

        // In the EU and OPT_IN regions, init needs TikTok Business consent, while other regions
        // such as US_CA pass without it.
        val isOptInOrEuRegion = consent.region.let { it == Region.EU || it == Region.OPT_IN }

        if (isOptInOrEuRegion && !consent.isConsentGrantedFor(ConsentType.TIKTOK_BUSINESS)) return

        // Init once
        if (!initStarted.compareAndSet(false, true)) return

        ScopeHolder.scope.launch {
            val region = consent.region
            val hasConsent = consent.isConsentGrantedFor(ConsentType.TIKTOK_BUSINESS)

            val sdkConfig = TikTokBusinessSdk.TTConfig(context, appConfig.appSecret)
                .setAppId(context.packageName)
                .setTTAppId(appConfig.ttAppId)
                .disableAutoIapTrack()

            // debugMode is read when the coroutine runs, not when initSdkIfNeeded was called.
            if (debugMode) {
                sdkConfig.apply {
                    openDebugMode()
                    setLogLevel(TikTokBusinessSdk.LogLevel.DEBUG)
                }
            } else {
                sdkConfig.setLogLevel(TikTokBusinessSdk.LogLevel.NONE)
            }

            // Auto start is disabled for EU and OPT_IN, so tracking there begins only through
            // startTrackIfNeeded.
            if (region == Region.EU || region == Region.OPT_IN) {
                sdkConfig.disableAutoStart()
            }

            // For example, US_CA without consent inits with limited data use, while US_CA with
            // consent inits without it.
            if (region == Region.US_CA && !hasConsent) {
                sdkConfig.enableLimitedDataUse()
            }

            TikTokBusinessSdk.initializeSdk(
                sdkConfig,
                TikTokInitListener(
                    owner = this@TikTokBusinessController,
                    region = region,
                    hasConsent = hasConsent,
                ),
            )
        }
    }

    /**
     * True only after a successful init with first-party data enabled, and only when consent is
     * granted or the region is US_CA. A null consent gives false.
     */
    fun isTrackingReady(): Boolean =
        run {
            val consent = consent ?: return@run false

            sdkInitialized.get() &&
                    appConfig?.isFirstPartyEnabled == true &&
                    (consent.isConsentGrantedFor(ConsentType.TIKTOK_BUSINESS) || consent.region == Region.US_CA)
        }

    fun startTrackIfNeeded() {
        val consent = consent ?: return
        // Acts only for EU and OPT_IN, the regions whose init disabled auto start.
        if (consent.region !in listOf(Region.EU, Region.OPT_IN)) return

        // Consent is checked before the flag, so a call without consent does not use up the single
        // start.
        if (consent.isConsentGrantedFor(ConsentType.TIKTOK_BUSINESS) && trackStarted.compareAndSet(false, true)) {
            ScopeHolder.scope.launch {
                TikTokBusinessSdk.startTrack()
                val log = LogHolder.log
                if (log.isEnabled) {
                    log.logger.log(Level.INFO, "[FIRST_PARTY_DATA] [TikTokBusiness] startTrack")
                }
            }
        }
    }
}
