/*
 * Holds a snapshot of the user's regular, CCPA and opt-in consent and answers, for each consent
 * type, whether consent is granted. CCPA takes priority over opt-in, and opt-in takes priority
 * over the per-type map.
 */
package app.consent

import ccpa.CcpaConsentState
import consenttype.ConsentType
import optin.OptInConsentState
import request.Region

/**
 * Contains information about current user's consent.
 * Regular, CCPA & Opt-In consents
 */
internal data class ConsentAnalytics(
    override val isConsentFlowCompleted: Boolean,
    override val region: Region,
    override val isCcpaApplies: Boolean,
    private val ccpaConsentState: CcpaConsentState,
    override val isOptInConsentApplies: Boolean,
    private val optInConsentState: OptInConsentState,
    override val consentMap: Map<ConsentType, Boolean>
) : ConsentAnalyticsState {
        override fun isConsentGrantedFor(type: ConsentType): Boolean {
            return when {
                // When CCPA applies it decides alone and ignores the type: consent is granted
                // unless the user opted out.
                isCcpaApplies -> !ccpaConsentState.optedOut
                // Without CCPA or opt-in, the per-type map decides, and a type missing from the
                // map counts as not granted.
                !isOptInConsentApplies -> consentMap[type] ?: false
                else -> optInConsentState == OptInConsentState.ACCEPTED
            }
        }

        override fun toString(): String {
            return "ConsentAnalytics\nconsentFlowCompleted=" + isConsentFlowCompleted + ", \nregion=" + region +
                    ", \nccpaApplies=" + isCcpaApplies + ", \nccpaConsentState=" + ccpaConsentState +
                    ", \noptInConsentApplies=" + isOptInConsentApplies + ", \noptInConsentState=" + optInConsentState +
                    ", \nconsentMap=" + consentMap
        }

    }
