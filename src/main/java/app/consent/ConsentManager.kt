package app.consent

import ccpa.CcpaConsent
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import consent.ConsentStatus
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * The consent manager as the consent screens use it: the person's consent, the choices they made
 * per purpose, kept across starts, and where the consent flow stands.
 */
interface ConsentManager {

    /**
     * The stored consent; UNKNOWN until the person decides.
     */
    val status: ConsentStatus

    /**
     * The consent given per purpose id at the last save.
     */
    val purposeConsents: Map<Int, Boolean>

    /**
     * The legitimate interest allowed per purpose id at the last save.
     */
    val legitimateInterests: Map<Int, Boolean>

    /**
     * The number of ad vendors the consent covers, as the last vendor list got kept it; null
     * before any.
     */
    val vendorsCount: Int?

    /**
     * Gets the vendor list from the consent server and keeps its vendors count; null when it can't
     * be had (no connection), and the kept count stands.
     */
    fun loadVendorList(): VendorList?

    /**
     * Accepts every purpose, the ones already chosen included, and finishes the flow.
     */
    fun acceptAll()

    /**
     * Keeps the person's choices and finishes the flow. The status follows the consents: all
     * given is ACCEPTED, none is REJECTED, else PARTIAL.
     */
    fun save(purposeConsents: Map<Int, Boolean>, legitimateInterests: Map<Int, Boolean>)

    /**
     * Forgets the consent and every choice, so the flow is required again.
     */
    fun clear()

    fun flowResult(): ConsentFlowResult

    /**
     * The flow result now and at each change.
     */
    fun flowResults(): Observable<ConsentFlowResult>

    /**
     * The CCPA "do not sell my data" choice, kept with the consent.
     */
    val ccpaConsent: CcpaConsent

    /**
     * Deletes the consent data kept for the person: the consent, every choice and the CCPA choice.
     */
    fun deleteUserData(): Completable
}
