/*
 * Decides which ad networks a load cycle may use and carries three flags for callers.
 * AllowAllFilter admits any network, while AllowListFilter admits a network only if its unified
 * form is in ALLOWED_NETWORKS. ALLOW_ALL and BLOCK_ALL are shared instances with all flags true or
 * all false, and BLOCK_ALL still admits the listed networks.
 */
package ads.loadcycle

import com.lorrafen.ads.AdNetwork

internal sealed class AdNetworkFilter(
    val primaryFlag: Boolean,
    val secondaryFlag: Boolean,
    val tertiaryFlag: Boolean
) {

    abstract fun isAllowed(adNetwork: AdNetwork) : Boolean

    class AllowAllFilter(
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        tertiaryFlag: Boolean
    ) : AdNetworkFilter(primaryFlag, secondaryFlag, tertiaryFlag) {
        override fun isAllowed(adNetwork: AdNetwork): Boolean = true

        companion object {
            val ALLOW_ALL = AllowAllFilter(
                primaryFlag = true,
                secondaryFlag = true,
                tertiaryFlag = true
            )
        }
    }

    class AllowListFilter(
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        tertiaryFlag: Boolean
    ) : AdNetworkFilter(primaryFlag, secondaryFlag, tertiaryFlag) {
        override fun isAllowed(adNetwork: AdNetwork): Boolean {
            // Membership is decided on the result of unifyAdNetwork, not on the raw network passed
            // in.
            val unified = adNetwork.unifyAdNetwork()
            return ALLOWED_NETWORKS.contains(unified)
        }

        companion object {
            val BLOCK_ALL = AllowListFilter(
                primaryFlag = false,
                secondaryFlag = false,
                tertiaryFlag = false
            )

            val ALLOWED_NETWORKS = setOf<AdNetwork.BaseAdNetwork>(AdNetwork.AdMob, AdNetwork.GoogleAdManager)
        }
    }
}
