/*
 * Bid loader that reads its config from the wrapper's mediator banner config.
 */
package app.mediation.levelplay

import amazon.AmazonWrapper
import amazon.bid.BaseAmazonBidLoader
import amazon.config.AdConfig

class ConfiguredAdContext(
    wrapper: AmazonWrapper,
    logTag: String,
) : BaseAmazonBidLoader(wrapper, logTag) {
    override fun getConfig(): AdConfig = amazonWrapper.config.getMediatorBannerConfig()
}
