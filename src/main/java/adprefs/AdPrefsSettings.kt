package adprefs

import app.consent.ConsentManager
import app.ui.listeners.FeatureItemData
import app.ui.listeners.PurposeGroupItemData
import app.ui.listeners.PurposeItemData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.PurposeData
import com.lorrafen.consent2.agreement.gdpr.vendorlist.VendorList
import consent.ConsentStatus
import consent2.Expandable
import consent2.ListItem

/**
 * The person's ad preferences while a preferences page is open: the choices for the vendor list's
 * purposes as the consent manager kept them, and the changes made on the page. A purpose with no
 * kept choice has consent only if the person accepted all; legitimate interest is allowed until
 * the person objects to it.
 */
internal class AdPrefsSettings(
    private val consentManager: ConsentManager,
    private val vendorList: VendorList
) {

    private val acceptedAll = consentManager.status == ConsentStatus.ACCEPTED

    private val keptConsents = vendorList.purposes.associate {
        it.id to (consentManager.purposeConsents[it.id] ?: acceptedAll)
    }

    private val keptLegInts = vendorList.legIntPurposeIds.associateWith {
        consentManager.legitimateInterests[it] ?: true
    }

    private val consents = keptConsents.toMutableMap()
    private val legInts = keptLegInts.toMutableMap()

    /**
     * Keys of the rows the person opened.
     */
    private val expanded = mutableSetOf<Int>()

    fun hasChanges(): Boolean = consents != keptConsents || legInts != keptLegInts

    fun isAllAccepted(): Boolean = !consents.containsValue(false) && !legInts.containsValue(false)

    fun isLegIntAllowed(): Boolean = legInts.containsValue(true)

    fun togglePurpose(purposeId: Int) {
        consents[purposeId] = consents[purposeId] != true
    }

    /**
     * Returns whether legitimate interest is allowed for the purpose now.
     */
    fun toggleLegInt(purposeId: Int): Boolean = (legInts[purposeId] != true).also { legInts[purposeId] = it }

    /**
     * Gives consent to every purpose of the group, or, when all of them have it, to none.
     */
    fun toggleGroup(group: PurposeGroupItemData) {
        val select = group.isSelected != true
        group.purposes.forEach { consents[it.purposeData.id] = select }
    }

    fun toggleExpanded(item: ListItem) {
        if (!expanded.remove(item.getKey())) {
            expanded.add(item.getKey())
        }
    }

    fun save() {
        consentManager.save(consents.toMap(), legInts.toMap())
    }

    fun acceptAll() {
        consentManager.acceptAll()
    }

    /**
     * The stacks, each with its purposes and selected when all of them or none are, then the
     * purposes in no stack.
     */
    fun purposeItems(): List<ListItem> {
        val stacked = vendorList.stacks.flatMap { it.purposeIds }.toSet()
        val groups = vendorList.stacks.map { stack ->
            val purposes = stack.purposeIds.mapTo(ArrayList()) { id -> purposeItem(vendorList.purposes.first { it.id == id }) }
            val selected = purposes.map { it.isSelected }.distinct().singleOrNull()
            PurposeGroupItemData(false, selected, stack.data.id, stack.data.title, stack.data.description, purposes).opened()
        }
        return groups + vendorList.purposes.filter { it.id !in stacked }.map(::purposeItem)
    }

    fun featureItems(): List<ListItem> = vendorList.features.map { FeatureItemData(it).opened() }

    private fun purposeItem(purpose: PurposeData) = PurposeItemData(
        false,
        consents.getValue(purpose.id),
        purpose.id in legInts,
        legInts[purpose.id] == true,
        purpose
    ).opened()

    private fun <T> T.opened(): T where T : ListItem, T : Expandable = apply { isExpanded = getKey() in expanded }
}
