package com.lorrafen.consent2.agreement.gdpr.vendorlist

/**
 * A purpose, feature or stack of the global vendor list, with the texts the ad preferences show.
 */
data class PurposeData(
    val id: Int,
    val title: String,
    val description: String
)
