/*
 * Names a load cycle and its network filter; DEFAULT allows every network.
 */
package ads.loadcycle

internal data class LoadCycleProperties(
    val name: String,
    val type: AdNetworkFilter
) {
    companion object {
        val DEFAULT = LoadCycleProperties(
            name = "[Default]",
            type = AdNetworkFilter.AllowAllFilter.ALLOW_ALL
        )
    }
}
