/*
 * Dispatches by b to one of four lambda bodies, each combining the captured value c with the
 * argument p1. Three forward to static helpers. The last reads a consent manager's activity,
 * region and two controllers, then packs them with the chosen analytics selections into a
 * ConsentAnalytics value.
 */
package androidx.compose.animation.core

import androidx.compose.foundation.layout.FlowLayoutOverflowState
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import app.consent.ConsentAnalytics
import app.consent.ConsentManagerImpl
import com.lorrafen.consent2.agreement.gdpr.analyticslist.AnalyticsData
import functions.OverflowIndicatorFunction
import settings.ConsentOption

class u(
    @JvmField val c: Any?,
    @JvmField val b: Int,
) : functions.OneArgFunction<Any?, Any?> {
    // b selects which lambda body runs; c is the value it captured.
    override fun invoke(p1: Any?): Any? {
        // The expected type of c depends on b, so pairing c with the wrong b fails its cast at
        // call time.
        return when (b) {
            0 -> SeekableTransitionState.b(c as SeekableTransitionState<*>, p1 as Long)
            1 -> FlowRowOverflow.Companion.d(c as OverflowIndicatorFunction, p1 as FlowLayoutOverflowState)
            2 -> TextAnnotatedStringNode.e(c as TextAnnotatedStringNode, p1 as Boolean)
            else -> {
                val consentManager = c as ConsentManagerImpl
                val option = p1 as ConsentOption
                // Re-keys the selections from AnalyticsData to its analytics value and keeps each
                // value; if two keys map to the same analytics value, the later entry wins.
                val analytics = (option.selections as Map<*, *>).mapKeys { (it.key as AnalyticsData).analytics }
                // Each status is read once here, so the result is a snapshot taken at call time.
                val active = consentManager.isActive()
                val privacyController = consentManager.privacyController
                val agreementController = consentManager.agreementController
                val region = consentManager.regionProvider.region
                val agreementApplies = agreementController.isApplicable()
                val agreementState = agreementController.state
                val privacyApplies = privacyController.isApplicable()
                val privacyState = privacyController.state
                ConsentAnalytics(active, region, agreementApplies, agreementState, privacyApplies, privacyState, analytics)
            }
        }
    }
}
