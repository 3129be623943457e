/*
 * Builds a log line only when invoked: the collect request's event action value, followed by a
 * description of the collected cache params.
 */
package io.bidmachine

import cache.CacheParams
import functions.Producer
import io.bidmachine.util.ContextUtils
import kotlin.jvm.internal.Lambda

class CacheParamsLogMessage(
    val context: AdResponseCacheParamsCollector.CollectRequest,
    val cacheParams: CacheParams,
) : Lambda<Any>(0), Producer {

    override fun invoke(): Any =
        "${context.eventType.actionValue}. Collected cache params: ${ContextUtils.describe(cacheParams)}"
}
