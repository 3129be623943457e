package ads.firstparty

import com.lorrafen.ads.AdType
import firstpartyevent.EventBundle
import impression.ImpressionData2

/**
 * Sends first party data events to ad networks.
 */
internal interface FirstPartyDataSender {

    /**
     * Set the first party data sender enabled or disabled.
     */
    var isEnabled: Boolean

    /**
     * Create the primary event for the impression, or null if none is sent.
     */
    fun createPrimaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle?

    /**
     * Create the secondary event for the impression, or null if none is sent.
     */
    fun createSecondaryEvent(
        format: AdType,
        impressionData: ImpressionData2,
        placement: String
    ): EventBundle?

    /**
     * Send first party data to the ad network.
     */
    fun sendEvent(event: EventBundle)

}
