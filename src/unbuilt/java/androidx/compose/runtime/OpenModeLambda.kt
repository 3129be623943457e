/*
 * Picks a routine by kind after casting target and p1 unchecked: 0 forwards an Int to
 * SnapshotMutableIntStateImpl.a, 1 builds an AdPrefsPresenter for an AdPrefsFragment, 2 forwards
 * to h0_2.a, and any other kind ignores p1 and returns the ConsentSyncController store's state as
 * ConsentState.
 */
package androidx.compose.runtime

import app.consent2.ConsentSyncController
import app.ui.listeners.AdPrefsFragment
import app.ui.listeners.AdPrefsPresenter
import app.ui.listeners.EmptyHolder
import com.ogury.ad.internal.h0_2
import com.ogury.ad.internal.od_2
import consent.ui.ConsentFragmentFactory
import openmode.AdPrefsOpenMode
import router.RouterAdapter
import state.ConsentState

class OpenModeLambda(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> SnapshotMutableIntStateImpl.a(target as SnapshotMutableIntStateImpl, p1 as Int)
            1 -> {
                val p = target as ConsentFragmentFactory
                val fragment = p1 as AdPrefsFragment
                val consent = p.consent
                val services = consent.services
                val manager = services.manager
                val queue = services.queue
                val router = RouterAdapter(consent.navigation)
                val partnerSource = consent.services.partnerSource
                val callerHolder = EmptyHolder()
                val partnersRepo = p.partnersRepo
                val adPrefsCache = p.adPrefsCache
                // requireArguments throws when the fragment has no arguments bundle, and a missing
                // key reads as 0 and is matched like any other code.
                val openModeCode = fragment.requireArguments().getInt("KEY_OPEN_MODE")
                // Unknown codes fall back to the default mode
                val adPrefsOpenMode = AdPrefsOpenMode.values().firstOrNull { item -> item.code == openModeCode }
                    ?: AdPrefsOpenMode.DEFAULT
                // callerHolder is a fresh EmptyHolder on each call, while partnersRepo and
                // adPrefsCache come from the factory.
                AdPrefsPresenter(
                    fragment,
                    manager,
                    queue,
                    router,
                    partnerSource,
                    callerHolder,
                    partnersRepo,
                    adPrefsCache,
                    adPrefsOpenMode
                )
            }
            // The else branch throws if the store state is not a ConsentState.
            2 -> h0_2.a(target as h0_2, p1 as od_2)
            else -> {
                (target as ConsentSyncController).consentManager.store.state as ConsentState
            }
        }
    }
}
