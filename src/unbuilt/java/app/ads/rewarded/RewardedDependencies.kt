/*
 * Bundles the services a rewarded mediator needs, so the proxy can build whichever mediator the
 * config names from one object.
 */
package app.ads.rewarded

import max.MaxWrapper
import attempts.AttemptLogger
import adapters.AdapterRegistry
import cache.AdCache
import sessions.SessionStore
import settings.AdsSettings
import time.AdsClock

internal class RewardedDependencies(
    val settings: AdsSettings,
    val analytics: MaxWrapper,
    val clock: AdsClock,
    val sessionStore: SessionStore,
    val cache: AdCache,
    val network: AttemptLogger,
    val adapterRegistry: AdapterRegistry
)
