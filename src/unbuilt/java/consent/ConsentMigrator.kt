/*
 * Recomputes the stored ads partner consents when the partner list changes. It reads the
 * controller's consent state, vendor list info and partner info, and the stored vendor consent
 * flags. From these it builds a new AdsPartnerListStateInfo and writes it through updateState with
 * the unchanged state. With no stored partner info, the consents follow the state alone; with both
 * infos present, each partner's earlier answer is carried over.
 */
package consent

import adspartner.AdsPartner
import adspartner.AdsPartnerListStateInfo

import log.ConsentLog

import java.util.logging.Level

class ConsentMigrator(
    val presenter: ConsentPresenter
) : (List<AdsPartner>) -> Unit {

    override fun invoke(
        partnerList: List<AdsPartner>
    ) {
        val partnerMapper = presenter.partnerListMapper
        val controller = presenter.controller
        val state = controller.getState()
        val vendorListInfo = controller.getVendorListStateInfo()
        val adsPartnerListInfo = controller.getAdsPartnerListStateInfo()
        val allVendorIds = presenter.vendorIds

        val storedVendorIds = presenter.repository.getVendorConsents()
            .flags
        // Keeps only those presenter vendor ids that have a stored flag and maps each one to its
        // flag; the !! holds because containsKey was checked first.
        val exactVendorIds = allVendorIds.filter(storedVendorIds::containsKey)
            .associateWith { storedVendorIds[it]!! }

        if (ConsentLog.isEnabled) {
            ConsentLog.logger.log(
                Level.CONFIG,
                "[ConsentMigrate] AdsPartnerList change detected, state=$state, has vendorListStateInfo=${vendorListInfo != null}, has adsPartnerListStateInfo=${adsPartnerListInfo != null}"
            )
        }

        val adsPartnerListStateInfo = if (adsPartnerListInfo == null) {
            // Without stored partner consents they are derived from the consent state alone
            when (state.ordinal) {
                // Ordinals 0 and 3 give null, so nothing is written; ordinal 1 passes true to
                // create and ordinal 2 passes false.
                0 -> null
                1 -> partnerMapper.create(partnerList, true)
                2 -> partnerMapper.create(partnerList, false)
                3 -> null
                else -> throw NoWhenBranchMatchedException()
            }
        } else if (vendorListInfo != null) {
            // A partner found by none of the lookups gets false. For example, a new partner absent
            // from consents whose vendorId has no stored flag ends up false.
            val consents = adsPartnerListInfo.consents
            // Each partner is looked up by name, then by its alternative names, then by its vendor id
            AdsPartnerListStateInfo(
                partnerList.associate { partner ->
                    partner.name to (
                        consents[partner.name]
                            ?: consents[partner.alternativeNames.intersect(consents.keys).firstOrNull()]
                            ?: exactVendorIds[partner.vendorId]
                            ?: false
                        )
                }
            )
        } else {
            // Stored partner info without vendor list info is left as it is.
            null
        }

        // Runs only when a new info was built, so every null branch skips both the write and the
        // log.
        adsPartnerListStateInfo?.let {
            controller.updateState(
                state = state,
                adsPartnerListInfo = it
            )
            if (ConsentLog.isEnabled) {
                ConsentLog.logger.log(
                    Level.CONFIG,
                    "[ConsentMigrate] AdsPartnerList migrated: $adsPartnerListInfo -> $it"
                )
            }
        }
    }
}
