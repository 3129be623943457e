/*
 * Keeps the consent vendor list: it decides whether the stored copy is current, reads the stored
 * JSON, and refreshes it through VendorListRefresher when it is outdated. Settings track the
 * stored version, format version, locale and vendor count, and saveVendorList rewrites them
 * together with the file under one lock. Four trigger streams built at construction feed
 * ReservedAdLoader, which waits until the app is unblocked and then runs a non-forced refresh.
 */
package vendorlist

import android.content.Context
import blockmanager.AppBlockManager
import com.lorrafen.config.utils.InvalidTypeParserFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import consentlog.ConsentLog
import dto.VendorListDtoMapper
import gdpr.GdprConsentSettings
import kotlinx.coroutines.CompletableDeferred
import locale.LocaleUtils
import privacy.PrivacyConsentSettings
import region.RegionInfoProvider
import rxutils.ProgressGuard
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import java.util.logging.Level
import kotlin.concurrent.withLock

class VendorListProviderImpl(
    localeChanges: f30.t<Unit>,
    val settings: VendorListSettings,
    val gdprConsentSettings: GdprConsentSettings,
    val privacyConsentSettings: PrivacyConsentSettings,
    val context: Context,
    val regionInfo: RegionInfoProvider,
    val vendorListRepository: VendorListRepository,
    val blockManager: AppBlockManager,
) : VendorListProvider {

    /**
     * VendorListJsonParser also uses this to turn the stored file text into VendorListDto.
     */
    val gson: Gson = GsonBuilder()
        .registerTypeAdapterFactory(InvalidTypeParserFactory())
        .create()

    val dtoMapper = VendorListDtoMapper()

    /**
     * VendorListRefresher claims this with inProgress.compareAndSet(false, true); later callers
     * wait on awaitCompletion until that refresh ends.
     */
    val refreshGuard = ProgressGuard()

    val refreshSubject = p30.d<Unit>()

    val lock = ReentrantLock()

    /**
     * Only the first save completes this; later saves leave the value that getVendorsCount returns
     * unchanged.
     */
    val vendorsCount = CompletableDeferred<Int>()

    val embeddedVendorList: Lazy<Any?> = lazy(androidx.compose.foundation.lazy.grid.q_2(this, 2))

    /**
     * A value of -1 means nothing is stored; hasCachedVendorList and isUpToDate both reject it.
     */
    val storedVersion: Int
        get() = settings.vendorListVersion.get()

    /**
     * Example: stored version 42, required 40, format 3 and the same locale give true; a device
     * locale change alone makes it false.
     */
    val isUpToDate: Boolean
        get() {
            val formatVersionSupported = settings.vendorListFormatVersion.get() >= 3
            val versionActual = storedVersion >= regionInfo.requiredVendorListVersion() && storedVersion != -1
            val sameLocale = LocaleUtils.getLocale(context) == settings.vendorListLocale.get()
            return versionActual && formatVersionSupported && sameLocale
        }

    init {
        // Every trigger below leads to a vendor list refresh
        val refreshRequests = f30.g_2(
            f30.d(VendorListRefreshSource(this)),
            androidx.compose.foundation.gestures.f(2),
        )
        val localeRefreshes = f30.g_2(localeChanges, LocaleChangeListener())
        val stateRefreshes = f30.g_2(
            f30.j(
                regionInfo.stateMonitor.asObservable(),
                ViewComponentMapper(androidx.compose.runtime.saveable.q_2(1)),
            ),
            androidx.compose.foundation.content.internal.b_2(2),
        )

        val regionChanges = regionInfo.regionChanges
        val initial = Pair(false, regionInfo.getRegion())
        // Example: a region of US followed by EU folds to (true, EU), while EU followed by EU
        // gives (false, EU), so only a switch into the EU is flagged.
        val regionScan = f30.b0_2(regionChanges, z20.a_2.f(initial), RegionFoldFunction())
        val euRegionRefreshes = f30.g_2(
            f30.j(regionScan, androidx.media3.exoplayer.source.i0_2(RegionChangeFilter(0))),
            androidx.compose.foundation.gestures.b_2(1),
        )

        val triggers = t20.h.i(refreshRequests, localeRefreshes, stateRefreshes, euRegionRefreshes).h(4)
        // ReservedAdLoader.apply, given this provider, waits for an unblocked state and then runs
        // VendorListRefresher with force false.
        val refreshes = f30.l(triggers, ReservedAdLoader(this))
        val scheduler = o30.a_2.c
        z20.b_2.a(scheduler, "scheduler is null")
        c30.l(refreshes, scheduler).b(b30.h())
    }

    override fun getVendorList(
        force: Boolean,
        useEmbedded: Boolean,
        timeoutMillis: Long?,
        acceptCached: Boolean,
    ): t20.m<VendorList> {
        // A refresh starts only when the list is outdated and the cache is missing or not
        // acceptable. Example: outdated, cached and acceptCached true skips to the cached read
        // below.
        if (!isUpToDate && (!hasCachedVendorList() || !acceptCached)) {
            val log = ConsentLog.log
            val level = Level.FINE
            if (log.isEnabled) {
                log.logger.log(level, "[VendorList] get vendorList, outdated version detected. Start refresh...")
            }
            val refresher = c30.d(VendorListRefresher(this, force))
            var refresh: t20.a_2 = c30.a_2(refresher, refreshGuard.awaitCompletion())
            val unit = TimeUnit.MILLISECONDS
            // Only a non-null timeoutMillis adds a time limit, measured in milliseconds.
            if (timeoutMillis != null) {
                val scheduler = o30.a_2.b
                z20.b_2.a(unit, "unit is null")
                z20.b_2.a(scheduler, "scheduler is null")
                refresh = c30.m(refresh, timeoutMillis, unit, scheduler)
            }
            // The fallback's apply casts the error to Throwable and lets TimeoutFallbackHandler
            // choose the result from useEmbedded and the cache.
            val fallback = UnsupportedValueMessage(TimeoutFallbackHandler(this, useEmbedded), 0)
            val refreshWithFallback = c30.k(refresh, fallback)
            val vendorList = readVendorList(useEmbedded)
            return g30.b_2(vendorList, refreshWithFallback)
        }
        val log = ConsentLog.log
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[VendorList] get vendorList, loading cached version")
        }
        // This branch always reads with useEmbedded false, whatever the caller passed.
        return readVendorList(false)
    }

    fun hasCachedVendorList(): Boolean {
        // Example: version 10 with format version 2 counts as no cache.
        return storedVersion != -1 && settings.vendorListFormatVersion.get() >= 3
    }

    fun readVendorList(useEmbedded: Boolean): t20.m<VendorList> {
        val fileContent = g30.f(VendorListFileReader(this, 0))
        val parsed = g30.h(fileContent, VendorListJsonParser(this))
        val converted = g30.h(
            parsed,
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer.i(this, 1),
        ).c(o30.a_2.c)
        val selected = g30.h(converted, VendorListSourceMapper(this, useEmbedded))
        return g30.h(selected, VendorListResultMapper(0))
    }

    fun saveVendorList(vendorList: VendorList, locale: String, json: String) {
        val vendors: List<Vendor>
        // vendors is assigned inside the lock, so the count completed below matches the list just
        // written.
        lock.withLock {
            val formatVersion = settings.vendorListFormatVersion
            vendors = vendorList.vendors
            formatVersion.set(vendorList.formatVersion)
            settings.vendorListVersion.set(vendorList.vendorListVersion)
            settings.vendorListLastUpdated.set(vendorList.lastUpdated)
            settings.vendorListLocale.set(locale)
            settings.vendorsCount.set(vendors.size)
            // writeText replaces the whole file in the app's files directory.
            File(context.filesDir, "vendor_list.json").writeText(json)
        }
        vendorsCount.complete(vendors.size)
        refreshSubject.d(Unit)
    }
}
