/*
 * Keeps only those providers from the factory's set whose ad network the load cycle's type allows.
 */
package interstitial

import ads.loadcycle.LoadCycleProperties
import mediation.ProvidersSource

class ConsentFilteredProviders(
    controllerFactory: InterstitialControllerFactory,
    loadCycle: LoadCycleProperties
) : ProvidersSource<InterstitialAdUnit> {

    /**
     * Computed once at construction, so later changes to the load cycle do not alter this set.
     */
    override val providers: Set<InterstitialAdUnit> = buildSet {
        controllerFactory.providers.forEach { provider ->
            if (loadCycle.type.isAllowed(provider.adNetwork)) {
                add(provider)
            }
        }
    }
}
