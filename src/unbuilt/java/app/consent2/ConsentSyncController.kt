/*
 * Wires the consent manager, session tracker, ad settings, lat source and force-sync requests into
 * streams during construction. These streams are merged into SyncState values and passed, together
 * with eventSource, to a final stage. Each input gets predicates such as KnownStateFilter and
 * loggers such as OptInChangeLogger attached before being mapped to a trigger. The nine
 * consent-related triggers, the update trigger and the session trigger feed one chain that builds
 * SyncState values. The shouldSync preference is the shared state: ForceSyncTrigger sets it to
 * true, and StateChangeFilter reads it when comparing states.
 */
package app.consent2

import adinfo.AdInfoProvider

import android.annotation.SuppressLint

import androidx.compose.animation.core.g1_2
import androidx.compose.animation.core.i1
import androidx.compose.animation.core.q0
import androidx.compose.animation.core.v0
import androidx.compose.animation.core.x0
import androidx.compose.animation.core.z0
import androidx.compose.foundation.layout.h2_2
import androidx.compose.foundation.layout.t3_2
import androidx.compose.foundation.layout.v3_2
import androidx.compose.foundation.text.selection.b1_2
import androidx.compose.foundation.text.selection.k1
import androidx.compose.material.p8_2
import androidx.compose.material.w8_2
import androidx.compose.ui.text.y_2
import androidx.window.embedding.t0_2

import com.applovin.impl.qf_2
import com.applovin.impl.xf_2
import com.google.android.exoplayer2.analytics.d1_2
import com.ironsource.eo_2
import com.ironsource.mh_2

import consent.ConsentManager

import ads.provider.DeviceInfo

import events.EventSource

import filters.LatFilter

import functions.FunctionWrapper

import gdpr.ConsumerWrapper
import gdpr.GdprConsentSettings
import gdpr.MapperWrapper

import gpp.GppSettings

import io.bidmachine.l
import io.bidmachine.v_2

import java.text.SimpleDateFormat
import java.util.Locale

import mapping.PurposeConsentReader

import predicates.PredicateWrapper

import readers.GeneralConsentReader

import request.AdsSettings

import session.SessionTracker

import sync.SyncStreams

import t20.h

import v40.c1_2

import x20.e_2

class ConsentSyncController(
    settings: SyncSettings,
    gdprConsentSettings: GdprConsentSettings,
    consentSource: AdInfoProvider,
    adsSettings: AdsSettings,
    consentManager: ConsentManager,
    sessionTracker: SessionTracker,
    eventSource: EventSource,
    timeSource: DeviceInfo,
    syncDeps: SyncDependencies,
    gppSettings: GppSettings
) {

    /**
     * ForceSyncTrigger writes settings.shouldSync and StateChangeFilter reads it, so both must see
     * this same SyncSettings instance.
     */
    val settings: SyncSettings
    val gdprConsentSettings: GdprConsentSettings
    val consentSource: AdInfoProvider
    val adsSettings: AdsSettings
    val consentManager: ConsentManager
    val sessionTracker: SessionTracker
    val syncDeps: SyncDependencies
    val timeSource: DeviceInfo
    val gppSettings: GppSettings

    /**
     * Fields are assigned before any stream is built because helpers created below receive this
     * and read settings and consentManager from it; a helper running during construction would
     * otherwise see unset fields.
     */
    init {
        this.settings = settings
        this.gdprConsentSettings = gdprConsentSettings
        this.consentSource = consentSource
        this.adsSettings = adsSettings
        this.consentManager = consentManager
        this.sessionTracker = sessionTracker
        this.syncDeps = syncDeps
        this.timeSource = timeSource
        this.gppSettings = gppSettings

        val updates = f30.c0_2(consentManager.observeUpdates()).g()
        val loggedUpdates = f30.g_2(updates, e_2(q0(2)::invoke))
        val updateTrigger = f30.t(loggedUpdates, qf_2(ConsentUpdateMapper()))

        val sessionFlow = SessionFlow(sessionTracker.observeSessions(), this)
        val sessionFilter = SessionFilter(2, null)
        val sessionTrigger = f30.d(
            androidx.lifecycle.viewmodel.compose.d(w30.i.b, SessionEmitter(c1_2(sessionFilter, sessionFlow)))
        )

        // Each forceSyncRequests emission goes through ForceSyncTrigger, which sets shouldSync to
        // true, so StateChangeFilter then returns false even for equal SyncState values.
        val forceSyncRequests = adsSettings.forceSyncRequests
        val forceSyncTrigger = f30.g_2(forceSyncRequests, e_2(ForceSyncTrigger(this)::invoke))

        val latChanges = f30.j(f30.c0_2(consentSource.latChanges), d1_2(LatFilter(this, 1))).g()
        // LatChangeLogger only writes a CONFIG log line for each lat value and returns Unit.
        val loggedLatChanges = f30.g_2(latChanges, ConsumerWrapper(LatChangeLogger(), 1))
        val latTrigger = f30.t(loggedLatChanges, io.bidmachine.q0(androidx.compose.ui.text.i0_2(1), 2))

        val adsChanges = f30.c0_2(adsSettings.changes).g()
        val loggedAdsChanges = f30.g_2(adsChanges, e_2(x0(2)::invoke))
        val adsTrigger = f30.t(loggedAdsChanges, ResultTransformer(z0(2)))

        val generalStates = f30.t(
            consentManager.generalConsent.changes.k(Unit),
            io.bidmachine.j(GeneralConsentReader(this, 1))
        ).g()
        val loggedGeneralStates = f30.g_2(f30.c0_2(generalStates), e_2(t3_2(5)::invoke))
        val generalTrigger = f30.t(loggedGeneralStates, l(v3_2(3)))

        val adsStates = f30.t(consentManager.adsConsent.changes.k(Unit), FunctionWrapper(k1(this, 3))).g()
        val filteredAdsStates = f30.j(f30.c0_2(adsStates), PredicateAdapter(y_2(2)))
        val loggedAdsStates = f30.g_2(filteredAdsStates, e_2(androidx.compose.ui.text.b0_2(2)::invoke))
        val adsStateTrigger = f30.t(loggedAdsStates, MapperWrapper(androidx.compose.ui.text.d0_2(2)))

        // ConsentStatePairer ignores the Unit it receives and reads regionConsent's state and data
        // afresh, so the pair reflects the store at read time, not a value carried by the change.
        val regionStates = f30.t(
            consentManager.regionConsent.changes.k(Unit),
            io.bidmachine.n(ConsentStatePairer(this))
        ).g()
        val filteredRegionStates = f30.j(f30.c0_2(regionStates), io.bidmachine.p(p8_2(2)))
        val loggedRegionStates = f30.g_2(filteredRegionStates, e_2(b1_2(2)::invoke))
        val regionTrigger = f30.t(loggedRegionStates, io.bidmachine.t(androidx.compose.ui.text.m(1)))

        val statusStates = f30.t(
            consentManager.statusConsent.changes.k(Unit),
            com.google.android.exoplayer2.analytics.p(ConsentStateSource(this))
        ).g()
        // KnownStateFilter, wrapped as the predicate here, returns false only for UNKNOWN status
        // values.
        val knownStatusStates = f30.j(f30.c0_2(statusStates), PredicateWrapper(KnownStateFilter()))
        val loggedStatusStates = f30.g_2(knownStatusStates, e_2(androidx.compose.ui.text.d(1)::invoke))
        val statusTrigger = f30.t(
            loggedStatusStates,
            com.google.android.exoplayer2.analytics.w_2(androidx.compose.foundation.i(3))
        )

        val optInStates = f30.t(
            consentManager.optInConsent.changes.k(Unit),
            v_2(androidx.compose.runtime.b1_2(this, 3))
        ).g()
        val filteredOptInStates = f30.j(f30.c0_2(optInStates), mh_2(w8_2(1)))
        // OptInChangeLogger logs each opt-in state when logging is on, and the NoOpConsumer given
        // to the trigger step ignores the value entirely.
        val loggedOptInStates = f30.g_2(filteredOptInStates, e_2(OptInChangeLogger()::invoke))
        val optInTrigger = f30.t(loggedOptInStates, io.bidmachine.d0_2(NoOpConsumer()))

        val purposeStates = f30.t(
            consentManager.purposeConsent.changes.k(Unit),
            io.bidmachine.c_2(PurposeConsentReader(this, 1))
        ).g()
        val filteredPurposeStates = f30.j(
            f30.c0_2(purposeStates),
            xf_2(androidx.compose.animation.core.d1_2(2))
        )
        val loggedPurposeStates = f30.g_2(filteredPurposeStates, e_2(g1_2(2)::invoke))
        val purposeTrigger = f30.t(loggedPurposeStates, io.bidmachine.media3.extractor.mp4.d(i1(1)))

        // The triggers from force sync, lat, ad settings and the six consent stores are passed
        // together as a single list.
        val consentTriggers = h.j(
            listOf(
                forceSyncTrigger,
                latTrigger,
                adsTrigger,
                generalTrigger,
                adsStateTrigger,
                regionTrigger,
                statusTrigger,
                optInTrigger,
                purposeTrigger
            )
        )
        // updateTrigger and sessionTrigger are passed beside the combined consent triggers, so
        // manager updates and sessions feed the same SyncState chain as consent changes.
        val syncTriggers = h.i(
            updateTrigger,
            sessionTrigger,
            f30.g_2(consentTriggers, e_2(v0(1)::invoke))
        ).h(3)
        val debouncedTriggers = syncTriggers.f(1000L)
        val syncStates = f30.t(debouncedTriggers, FunctionAdapter(h2_2(this, 3)))
        // StateChangeFilter, passed to f30.f, returns true only when its two SyncState arguments
        // are equal and shouldSync is false. For example, equal states A and A give true while
        // shouldSync is false, and false once it is true.
        val distinctSyncStates = SyncStreams.transform(
            f30.f(syncStates, com.google.android.exoplayer2.analytics.s(StateChangeFilter(this)))
        )
        // eventSource is used only here, handed with this to the final stage; it is not kept as a
        // field.
        n30.a_2.c(
            f30.m(distinctSyncStates, io.bidmachine.w_2(eo_2(1, this, eventSource))),
            androidx.compose.ui.text.a0_2(1),
            t0_2(4),
            null,
            4
        )
    }

    companion object {

        /**
         * Builds a new SimpleDateFormat per call, since that class is not thread-safe, and formats
         * epoch milliseconds in the default time zone; for example, 0 in a UTC zone gives
         * 1970-01-01T00:00:00+0000.
         */
        @SuppressLint("SimpleDateFormat")
        @JvmStatic
        fun formatTimestamp(timestamp: Long): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(timestamp)
    }
}
