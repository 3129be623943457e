/*
 * Declares the consent controller on top of StateManager<ConsentState>: it resets, loads and
 * observes the consent state paired with its info, and writes a state together with optional
 * vendor list data, vendor list info and ads partner info, which all default to null.
 */
package consent

import adspartner.AdsPartnerListState
import adspartner.AdsPartnerListStateInfo
import state.StateManager
import vendorlist.VendorListData
import vendorlist.VendorListProvider
import vendorlist.VendorListStateInfo

interface ConsentController : StateManager<ConsentState> {

    fun reset()

    fun getConsentConfig(): VendorListProvider

    suspend fun loadState(): ConsentState?

    fun getStateFlow(): t20.m<Pair<ConsentState, ConsentStateInfo>>

    fun updateState(
        state: ConsentState,
        vendorListData: VendorListData? = null,
        vendorListStateInfo: VendorListStateInfo? = null,
        adsPartnerListInfo: AdsPartnerListStateInfo? = null
    )

    fun getVersion(): Int

    fun getStateInfo(): AdsPartnerListState
}
