/*
 * Declares persistent consent storage on top of StateSettings<ConsentState>. It has getters for
 * the consent string, CMP version, vendor list version and the ConsentFlags sets for purposes,
 * vendors, legitimate interests, special purposes, special features and publisher restrictions. It
 * also has writers for strings, settings maps, disclosed vendors and allowed vendor ids.
 */
package consent

import common.ConsentFlags

import disclosure.DisclosedVendors

import state.StateSettings

interface ConsentStorage : StateSettings<ConsentState> {

    fun getCmpVersion(): String

    fun getPurposeLegitimateInterests(): ConsentFlags

    /**
     * A null result means no vendor id is recorded for that name.
     */
    fun findVendorId(vendorGvlName: String): Int?

    fun saveSettings(updateData: Map<String, Any?>)

    fun getDisclosedVendors(): DisclosedVendors?

    fun clearConsent()

    fun getVendorConsents(): ConsentFlags

    fun getSpecialFeatures(): ConsentFlags

    fun getConsentString(): String

    fun setPurposeString(
        index: Int,
        value: String
    )

    fun getPublisherRestrictions(): ConsentFlags

    fun getLegitimateVendors(): ConsentFlags

    fun setDisclosedVendors(disclosedVendors: DisclosedVendors?)

    fun getPurposes(): ConsentFlags

    fun getLegitimateInterests(): ConsentFlags

    fun getSpecialPurposes(): ConsentFlags

    fun putVendorString(
        key: String,
        value: String
    )

    fun setAllowedVendorIds(vendorIds: List<String>?)

    fun getVendorListVersion(): Int

    fun getVendorLegitimateInterests(): ConsentFlags

    fun getSpecialPurposeConsents(): ConsentFlags

    fun setStringValue(
        key: String,
        value: String
    )
}
