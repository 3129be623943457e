/*
 * Function object whose behaviour is picked by kind. Each branch casts target and the argument to
 * the types it expects, so a mismatched pairing throws ClassCastException. Kind 0 toggles a
 * fragment's two action buttons, kind 1 passes both to b_2.a.a, and any other kind sends a sync
 * error event to analytics.
 */
package app.ui.listeners

import app.consent2.ConsentSyncController
import com.lorrafen.analytics.event.a_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.c_2
import u40.u

class ConsentActionLambda(val kind: Int, val target: Any) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (this.kind) {
        0 -> {
            val fragment = this.target as AdPrefsFragment
            value as Boolean
            fragment.binding2.actionBar.primaryAction.isEnabled = value
            fragment.binding2.actionBar.secondaryAction.isEnabled = value
            Unit
        }
        1 -> b_2.a.a(this.target as u, value as c_2.b_2)
        else -> {
            val controller = this.target as ConsentSyncController
            value as Throwable
            val settings = controller.gppSettings
            // A null message is replaced by fixed fallback text.
            val error = value.message ?: "unknown error"
            val event = a_2.a_3("gdpr_gpp_error", false, false, 8)
            settings.eventInfo.fill(event)
            event.b(error, "issue")
            settings.analytics.send(event.d())
            Unit
        }
    }
}
