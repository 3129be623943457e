/*
 * Wraps one PurposeData as an expandable list item of type 6. Its list key comes only from the
 * type and the feature id. equals and hashCode also compare isExpanded and featureData. So two
 * items for the same feature share a key but are unequal when only their isExpanded differs.
 */
package app.ui.listeners

import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.google.android.gms.common.internal.Objects
import consent2.Expandable
import consent2.ListItem

class FeatureItemData(val featureData: PurposeData) : ListItem(6), Expandable {

    override var isExpanded: Boolean = false

    /**
     * Key uses only type 6 and featureData.id, so toggling isExpanded keeps the key.
     */
    private val hash = Objects.hashCode(6, featureData.id)

    override fun getKey() = hash

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureItemData) return false
        if (isExpanded != other.isExpanded) return false
        if (featureData != other.featureData) return false
        return true
    }

    override fun hashCode(): Int {
        return isExpanded.hashCode() * 31 + featureData.hashCode()
    }

    override fun toString(): String {
        return "FeatureItemData(isExpanded=$isExpanded, featureData=$featureData)"
    }
}
