/*
 * Adapts one untyped target to a two-argument forwarding call, a skip listener that notifies an
 * interstitial view model, and a Boolean condition, each casting target to the type it needs.
 */
package app.bridge

import com.smaato.sdk.ng.interstitial.viewModel.InterstitialViewModel
import com.smaato.sdk.ng.views.CloseableContainer
import com.vallania.sdk.video.exo.b0_2
import com.vallania.sdk.video.exo.util.j
import com.vallania.sdk.video.exo.util.n
import com.vallania.sdk.video.exo.x1_2
import app.consent.BooleanIdentity
import functions.Condition

internal class SkipListenerAdapter(val target: Any) : n, CloseableContainer.OnSkipListener, Condition {
    override fun a(p0: Any?, p1: j) {
        (this.target as b0_2).a(p0 as x1_2, p1)
        return
    }

    override fun onSkip() {
       (this.target as InterstitialViewModel).skipButtonClicked()
        return
    }

    override fun test(p0: Any): Boolean {
        val b : BooleanIdentity = target as BooleanIdentity
        // A null or non-Boolean result throws on the cast.
        return b.invoke(p0) as Boolean
    }

   }
