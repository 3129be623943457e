package app.ui.listeners

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import list.ExpandableItem
import list.ListItem

internal data class PurposeItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean,
    val legIntAvailable: Boolean,
    var legIntSelected: Boolean,
    val purposeData: PurposeData
) : ListItem(3), ExpandableItem {

    /**
     * Mixes view type 3 into the hash, so items of other types with the same purpose id usually
     * get different ids.
     */
    override val id = Objects.hashCode(3, purposeData.id)

}
