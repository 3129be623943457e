/*
 * Default relay configuration; its timeout converts a seconds value into milliseconds.
 */
package lifecycle.session

import java.util.concurrent.TimeUnit

internal data class SessionRelayConfigImpl(
    override val timeoutMs: Long = TimeUnit.SECONDS.toMillis(
        valueOrDefault(null, default = 0).toLong()
    )
) : SessionRelayConfig
