package billinglog

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The billing logger, a child of the app logger whose level the application sets.
 */
class BillingLog private constructor(val logger: Logger) {

    val enabled: Boolean
        get() = logger.isLoggable(Level.ALL)

    companion object {
        val instance = BillingLog(Logger.getLogger("com.lorrafen.app.billing"))
    }
}
