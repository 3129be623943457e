/*
 * Builds the interstitial provider set once and creates one controller per ad network and load
 * cycle. Each provider is an adapter over a delegate that wraps one injected source together with
 * the environment. createController wires up a request with the shared calendar and event tracker,
 * a provider filter that reads back this factory's set, and the given config. All controllers from
 * one factory therefore share the same provider instances.
 */
package interstitial

import ads.loadcycle.LoadCycleProperties
import com.lorrafen.ads.AdType
import frequency.Frequency
import frequency.FrequencyAdapter
import frequencydelegate.FrequencyDelegate
import retry.Retry
import retry.RetryAdapter
import retrydelegate.RetryDelegate
import fill.FillAdapter
import fill.FillSource
import filldelegate.FillDelegate
import pricing.Pricing
import pricing.PricingAdapter
import mediation.ProvidersSource
import pricingdelegate.PricingDelegate
import adrequest.InterstitialRequest
import settings.AdSettings
import settings.SettingsAdapter
import settingsdelegate.SettingsDelegate
import timeout.Timeout
import timeout.TimeoutAdapter
import timeoutdelegate.TimeoutDelegate
import reward.RewardAdapter
import reward.RewardSource
import rewarddelegate.RewardDelegate
import adconfig.AdConfig
import adentry.AdNetworkEntry
import env.Environment
import preload.Preload
import preload.PreloadAdapter
import preloaddelegate.PreloadDelegate
import latency.Latency
import latency.LatencyAdapter
import latencydelegate.LatencyDelegate
import stats.Stats
import stats.StatsAdapter
import statsdelegate.StatsDelegate
import fallback.FallbackAdapter
import fallback.FallbackHolder
import app.provider.ProviderDelegate

class InterstitialControllerFactory(
    environment: Environment,
    adSettings: AdSettings,
    fillSource: FillSource,
    rewardSource: RewardSource,
    pricing: Pricing,
    frequency: Frequency,
    retry: Retry,
    preload: Preload,
    timeout: Timeout,
    latency: Latency,
    stats: Stats,
    fallbackHolder: FallbackHolder,
) : ProvidersSource<InterstitialAdUnit> {

    /**
     * Both are read from the environment once, when the factory is built, and are handed to every
     * request.
     */
    val calendar = environment.services.calendar
    val eventTracker = environment.services.eventTracker

    /**
     * Evaluated once: these eleven adapters, in this order, are the only providers a controller
     * built here can draw from.
     */
    override val providers: Set<InterstitialAdUnit> = setOf(
        SettingsAdapter(SettingsDelegate(adSettings, environment)),
        FillAdapter(FillDelegate(fillSource, environment)),
        RewardAdapter(RewardDelegate(rewardSource, environment)),
        PricingAdapter(PricingDelegate(pricing, environment)),
        FrequencyAdapter(FrequencyDelegate(frequency, environment)),
        RetryAdapter(RetryDelegate(retry, environment)),
        PreloadAdapter(PreloadDelegate(preload, environment)),
        LatencyAdapter(LatencyDelegate(latency, environment)),
        TimeoutAdapter(TimeoutDelegate(timeout, environment)),
        StatsAdapter(StatsDelegate(stats, environment)),
        FallbackAdapter(ProviderDelegate(fallbackHolder, environment)),
    )

    fun createController(
        adNetwork: AdNetworkEntry,
        config: AdConfig,
        loadCycle: LoadCycleProperties,
        placement: String?,
    ): InterstitialController {
        // placement may be null and is passed through as it is.
        val request = InterstitialRequest(
            adNetwork = adNetwork,
            adType = AdType.INTERSTITIAL,
            calendar = calendar,
            eventTracker = eventTracker,
            placement = placement
        )

        // Because this factory is passed in, the filter reads the providers above, narrowed to the
        // networks the load cycle allows.
        val providers = ConsentFilteredProviders(this, loadCycle)

        return InterstitialController(
            adNetwork = adNetwork,
            loadCycle = loadCycle,
            request = request,
            providers = providers,
            initialConfig = config,
        )
    }
}
