/*
 * Logs each locale change at FINE level when consent logging is enabled.
 */
package vendorlist

import app.log.ConsentLog
import java.util.logging.Level

class LocaleChangeListener : (Unit) -> Unit {

    override fun invoke(p1: Unit) {
        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(Level.FINE, "[VendorList] locale changed")
        }
    }
}
