/*
 * Logs at FINE that the app is unblocked; ReservedAdLoader hands it to its wait-for-unblock chain.
 */
package vendorlist

import appblock.AppBlockState
import consentlog.ConsentLog
import java.util.logging.Level

suspend fun unblockRefreshCoroutine(it: AppBlockState) {
    val log = ConsentLog.log
    val level = Level.FINE
    if (log.isEnabled) {
        log.logger.log(level, "[VendorList] app is unblocked, try refresh vendor list")
    }
}
