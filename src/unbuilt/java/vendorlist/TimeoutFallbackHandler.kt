/*
 * Picks the fallback result of getVendorList's refresh chain from useEmbedded and the cache, after
 * logging at CONFIG level.
 */
package vendorlist

import consentlog.ConsentLog
import java.util.logging.Level

class TimeoutFallbackHandler(
    val provider: VendorListProviderImpl,
    val useEmbedded: Boolean,
) : (Throwable) -> Any? {

    override operator fun invoke(it: Throwable): Any? = with(provider) {
        val log = ConsentLog.log
        val level = Level.CONFIG
        if (log.isEnabled) {
            log.logger.log(level, "[VendorList] get vendorList timeout, use embedded=$useEmbedded")
        }
        // Only useEmbedded true with no cached list returns the embedded list; every other case
        // returns the same result.
        if (useEmbedded) {
            when {
                hasCachedVendorList() -> c30.e_2.b
                else -> embeddedVendorList.value as t20.a_2
            }
        } else {
            c30.e_2.b
        }
    }
}
