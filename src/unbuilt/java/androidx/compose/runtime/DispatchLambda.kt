/*
 * Calls a different routine depending on kind: 0 forwards a Double to
 * SnapshotMutableDoubleStateImpl.a, 1 builds a FragmentHolder, and every other kind forwards to
 * h0_2.a.
 */
package androidx.compose.runtime

import androidx.fragment.app.Fragment
import com.ogury.ad.internal.h0_2
import com.ogury.ad.internal.o
import consent.ui.ConsentFragmentFactory
import holders.FragmentHolder
import navigator.NavigatorAdapter
import prefs.PrefsSourceAdapter

class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * target and p1 are cast unchecked, so pairing a kind with the wrong argument types throws at
     * the cast.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> SnapshotMutableDoubleStateImpl.a(target as SnapshotMutableDoubleStateImpl, p1 as Double)
        1 -> {
            val p = target as ConsentFragmentFactory
            val fragment = p1 as Fragment
            val consent = p.consent
            val router = NavigatorAdapter(consent.navigation)
            val manager = consent.services.manager
            // Each kind 1 call builds new adapters from the factory's consent.
            val partnersRepo = PrefsSourceAdapter(consent.preferences(), p.settings)
            val partnerSource = consent.services.partnerSource
            FragmentHolder(fragment, router, manager, partnersRepo, partnerSource)
        }
        else -> h0_2.a(target as h0_2, p1 as o)
    }
}
