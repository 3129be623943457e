package com.lorrafen.consent2.agreement.gdpr.vendorlist

/**
 * The global vendor list as the ad preferences use it: the purposes partners ask consent for, of
 * which some partners may process [legIntPurposeIds] on legitimate interest instead, the features
 * they use, the stacks that group purposes, and the partners (vendors) themselves.
 */
class VendorList(
    val purposes: List<PurposeData>,
    val legIntPurposeIds: Set<Int>,
    val features: List<PurposeData>,
    val stacks: List<Stack>,
    val vendors: List<Vendor>
) {

    /**
     * A partner of the list.
     */
    class Vendor(val id: Int, val name: String)

    /**
     * A group of purposes shown, and chosen, together.
     */
    class Stack(val data: PurposeData, val purposeIds: List<Int>)
}
