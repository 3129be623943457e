/*
 * Holds one purpose row's mutable expand and selection flags alongside fixed purpose data; its key
 * hashes the constant 3 with the purpose id.
 */
package app.ui.listeners

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import consent2.Expandable
import consent2.ListItem

internal data class PurposeItemData(
    override var isExpanded: Boolean,
    var isSelected: Boolean,
    val legIntAvailable: Boolean,
    var legIntSelected: Boolean,
    val purposeData: PurposeData
) : ListItem(3), Expandable {

    override fun getKey() = Objects.hashCode(3, purposeData.id)

}
