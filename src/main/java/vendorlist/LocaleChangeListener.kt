package vendorlist

import app.log.ConsentLog
import java.util.logging.Level

class LocaleChangeListener : (Unit) -> Unit {

    /**
     * Only logs; each locale change still acts as a refresh trigger in the provider.
     */
    override fun invoke(p1: Unit) {
        val log = ConsentLog
        val level = Level.FINE
        if (log.isEnabled) {
            log.logger.log(level, "[VendorList] locale changed")
        }
    }
}
