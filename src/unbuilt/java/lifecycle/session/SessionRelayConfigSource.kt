/*
 * Exposes relay config as a flow backed by a ConfigCache over the provider's observed settings,
 * with SessionRelayConfigImpl() as its empty value; collect delegates to that cache.
 */
package lifecycle.session

import config.ConfigProvider
import kotlinx.coroutines.flow.FlowCollector

internal class SessionRelayConfigSource(
    configProvider: ConfigProvider,
    settings: SettingsSource,
    logger: DebugLog
) : ConfigFlow<SessionRelayConfig> {

    private val sessionFlow: ConfigCache<SessionRelayConfig> = ConfigCache(
        source = configProvider.observe(settings, true),
        scope = scope,
        emptyValue = SessionRelayConfigImpl(),
        log = logger.LogAction()
    )

    override suspend fun collect(collector: FlowCollector<SessionRelayConfig>) {
        sessionFlow.collect(collector)
    }
}
