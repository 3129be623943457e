/*
 * Stores the consent status, the choices per purpose, the vendor count and the CCPA state in one
 * private preferences file, with each choice map kept as a JSON object keyed by purpose id
 * strings. Each getter reads the preferences afresh; only the flow result is held, in a behavior
 * subject that save and clear update. Construction starts the startup coroutine on the main
 * dispatcher, and runConsentFlow opens the consent activity over the tracked activity while the
 * status is UNKNOWN.
 */
package app.consent

import activity.ActivityTracker
import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.core.content.edit
import app.log.ConsentLog
import ccpa.CcpaConsent
import ccpa.CcpaState
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorListServer
import com.lorrafen.consent2.ui.consent.ConsentActivity
import com.lorrafen.consent2.ui.consent.ConsentOpenMode
import consent.ConsentStatus
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.logging.Level
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONObject
import session.SessionTracker

/**
 * Keeps the consent in the consent settings preferences and opens the consent flow when the app
 * starts a session while the person has not decided yet.
 */
internal class ConsentManagerImpl(
    context: Context,
    sessionTracker: SessionTracker
) : ConsentManager {

    private val application = context.applicationContext as Application
    private val prefs = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    private val activityTracker = ActivityTracker(application)
    /**
     * Seeded from the stored status, so a new subscriber gets the current result at once;
     * flowResult reads prefs, so this must stay declared after prefs.
     */
    private val results = BehaviorSubject.createDefault(flowResult())

    /**
     * With a SupervisorJob, a failure in one launched child does not cancel the scope or its other
     * children.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    init {
        // Subscribes to the session events at once, before the first activity resumes; the flow
        // then runs after that activity's resume callbacks, once it is the current activity.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            StartupFlowCoroutine(sessionTracker, this@ConsentManagerImpl)()
        }
    }

    override val status: ConsentStatus
        get() = prefs.getString(KEY_STATUS, null)?.let(ConsentStatus::valueOf) ?: ConsentStatus.UNKNOWN

    override val purposeConsents: Map<Int, Boolean>
        get() = readChoices(KEY_PURPOSES)

    override val legitimateInterests: Map<Int, Boolean>
        get() = readChoices(KEY_LEG_INT)

    /**
     * The key is checked first, so a stored count of 0 stays distinct from no count at all, which
     * gives null.
     */
    override val vendorsCount: Int?
        get() = if (prefs.contains(KEY_VENDORS_COUNT)) prefs.getInt(KEY_VENDORS_COUNT, 0) else null

    override fun loadVendorList(): VendorList? =
        VendorListServer.fetch(application)?.also { prefs.edit { putInt(KEY_VENDORS_COUNT, it.vendors.size) } }

    override fun acceptAll() {
        // Only the ids already stored become true; with no earlier save both maps are empty, and
        // ACCEPTED is stored with empty choices, which AdPrefsSettings then reads as consent for
        // each purpose.
        save(
            purposeConsents.mapValues { true },
            legitimateInterests.mapValues { true },
            ConsentStatus.ACCEPTED
        )
    }

    override fun save(purposeConsents: Map<Int, Boolean>, legitimateInterests: Map<Int, Boolean>) {
        // Example: {1: true, 2: false} gives PARTIAL and {1: true} gives ACCEPTED; an empty map
        // matches the first branch, because all is true on no values.
        val status = when {
            purposeConsents.values.all { it } -> ConsentStatus.ACCEPTED
            purposeConsents.values.none { it } -> ConsentStatus.REJECTED
            else -> ConsentStatus.PARTIAL
        }
        save(purposeConsents, legitimateInterests, status)
    }

    override fun clear() {
        prefs.edit {
            remove(KEY_STATUS)
            remove(KEY_PURPOSES)
            remove(KEY_LEG_INT)
        }
        // The new result is emitted here; flowResults drops it when it equals the previous one.
        results.onNext(flowResult())
    }

    override fun flowResult(): ConsentFlowResult =
        if (status == ConsentStatus.UNKNOWN) ConsentFlowResult.CONSENT_REQUIRED else ConsentFlowResult.FINISH

    override fun flowResults(): Observable<ConsentFlowResult> = results.distinctUntilChanged()

    override val ccpaConsent: CcpaConsent = object : CcpaConsent {
        override val state: CcpaState
            get() = prefs.getString(KEY_CCPA, null)?.let(CcpaState::valueOf) ?: CcpaState.UNKNOWN

        override fun update(state: CcpaState) {
            prefs.edit { putString(KEY_CCPA, state.name) }
        }
    }

    /**
     * Nothing runs until the Completable is subscribed; then both edits and the emission run on
     * the subscribing thread.
     */
    override fun deleteUserData(): Completable = Completable.fromAction {
        prefs.edit { remove(KEY_CCPA) }
        clear()
    }

    /**
     * Opens the consent flow over [activity], or over the app's current activity when null, if
     * the person has not decided yet or [force] asks for it.
     */
    fun runConsentFlow(activity: Activity?, force: Boolean) {
        // A forced run skips only this check; the host checks below still apply.
        if (!force && flowResult() == ConsentFlowResult.FINISH) {
            return
        }
        val host = activity ?: activityTracker.currentActivity()
        // Never opened over the consent activity itself, so a flow that is already showing is not
        // stacked again.
        if (host == null || host is ConsentActivity) {
            return
        }
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.FINE, "[ConsentManager] open consent flow over ${host.javaClass.simpleName}")
        }
        ConsentActivity.start(host, ConsentOpenMode.NORMAL)
    }

    private fun save(purposes: Map<Int, Boolean>, legInt: Map<Int, Boolean>, status: ConsentStatus) {
        prefs.edit {
            putString(KEY_STATUS, status.name)
            // JSONObject needs string keys, so the ids are stored as text, and readChoices turns
            // them back with toInt.
            putString(KEY_PURPOSES, JSONObject(purposes.mapKeys { it.key.toString() }).toString())
            putString(KEY_LEG_INT, JSONObject(legInt.mapKeys { it.key.toString() }).toString())
        }
        results.onNext(flowResult())
    }

    private fun readChoices(key: String): Map<Int, Boolean> {
        val json = JSONObject(prefs.getString(key, null) ?: return emptyMap())
        return json.keys().asSequence().associate { it.toInt() to json.getBoolean(it) }
    }

    private companion object {
        const val PREFS_NAME = "com.lorrafen.consent.CONSENT_SETTINGS_AGATE"
        const val KEY_STATUS = "consent_status"
        const val KEY_PURPOSES = "purpose_consents"
        const val KEY_LEG_INT = "legitimate_interests"
        const val KEY_VENDORS_COUNT = "vendors_count"
        const val KEY_CCPA = "ccpa_state"
    }
}
