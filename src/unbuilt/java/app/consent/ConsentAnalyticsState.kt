package app.consent

import consenttype.ConsentType
import request.Region

/**
 * Contains information about current user's consent.
 * Regular, CCPA & Opt-In consents
 */
internal interface ConsentAnalyticsState {

    /**
     * `true`, if user has completed regular consent flow.
     */
    val isConsentFlowCompleted: Boolean

    /**
     * User's region.
     */
    val region: Region

    /**
     * True if CCPA applies to current device.
     */
    val isCcpaApplies: Boolean

    /**
     * True if opt-in consent applies to current device.
     */
    val isOptInConsentApplies: Boolean

    /**
     * In ConsentAnalytics this map is read only when neither CCPA nor opt-in applies, and an
     * absent type reads as not granted.
     */
    val consentMap: Map<ConsentType, Boolean>

    /**
     * Returns consent status for [consentType].
     */
    fun isConsentGrantedFor(consentType: ConsentType): Boolean
}
