/*
 * Gives first party data senders a default primary event of null and an isEnabled flag that logs
 * each change at CONFIG level when logging is on.
 */
package ads.firstparty

import com.lorrafen.ads.AdType
import firstpartyevent.EventBundle
import firstpartylog.LogHolder
import impression.ImpressionData2
import java.util.logging.Level

/**
 * Base class for first party data senders.
 */
internal abstract class BaseFirstPartyDataSender : FirstPartyDataSender {

    override fun createPrimaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle? {
        // Subclasses that send no primary event inherit this null.
        return null
    }

    final override var isEnabled: Boolean = false
        set(value) {
            field = value
            if (LogHolder.log.enabled) {
                LogHolder.log.logger.log(Level.CONFIG, "[FIRST_PARTY_DATA] ${javaClass.simpleName} set isEnabled = $value")
            }
        }

}
