// Stand-in for the consent server's global vendor list, which can't be had here (see README): it
// answers the list's purposes, features, stacks and vendors as the server would, and nothing when
// the device has no connection, as the request to the server would then fail.
package com.lorrafen.consent2.agreement.gdpr.vendorlist

import android.content.Context
import android.net.ConnectivityManager

/**
 * Builds the list in memory rather than requesting it, creating a new VendorList with the same
 * fixed contents on every connected call; a missing ConnectivityManager or no active network also
 * gives null, so callers must handle null even though nothing is fetched.
 */
object VendorListServer {

    fun fetch(context: Context): VendorList? {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        if (connectivity?.activeNetworkInfo?.isConnected != true) {
            return null
        }
        return VendorList(
            purposes = listOf(
                PurposeData(1, "Store and/or access information on a device", "Cookies, device identifiers or other information can be stored on or read from your device."),
                PurposeData(2, "Use limited data to select advertising", "Ads can be chosen from limited data, such as the app you use, your rough location or your device type."),
                PurposeData(3, "Create profiles for personalised advertising", "Information about your activity can be kept in a profile, to show you ads that suit you."),
                PurposeData(4, "Use profiles to select personalised advertising", "Ads can be chosen from a profile kept about you."),
                PurposeData(5, "Create profiles to personalise content", "Information about your activity can be kept in a profile, to show you content that suits you."),
                PurposeData(6, "Use profiles to select personalised content", "Content can be chosen from a profile kept about you."),
                PurposeData(7, "Measure advertising performance", "Data about the ads you see and how you use them is used to measure how well they work."),
                PurposeData(8, "Measure content performance", "Data about the content you see and how you use it is used to measure how well it works."),
                PurposeData(9, "Understand audiences through statistics", "Reports are made from your and others' use of ads and content, to understand audiences."),
                PurposeData(10, "Develop and improve services", "Data about your use of ads and content is used to improve services and develop new ones."),
                PurposeData(11, "Use limited data to select content", "Content can be chosen from limited data, such as the app you use or your rough location.")
            ),
            legIntPurposeIds = setOf(2, 7, 8, 9, 10, 11),
            features = listOf(
                PurposeData(1, "Match and combine data from other data sources", "Data collected here can be combined with data from other sources, for the purposes above."),
                PurposeData(2, "Link different devices", "Devices can be recognised as belonging to you or your household."),
                PurposeData(3, "Identify devices from information they send", "Your device can be told apart from others by information it sends on its own, such as its IP address.")
            ),
            stacks = listOf(
                VendorList.Stack(PurposeData(1, "Advertising", "Ads chosen from limited data or from profiles, and the measurement of how well they work."), listOf(2, 3, 4, 7)),
                VendorList.Stack(PurposeData(2, "Content", "Content chosen from limited data or from profiles, and the measurement of how well it works."), listOf(5, 6, 8, 11)),
                VendorList.Stack(PurposeData(3, "Audience research and services development", "Statistics about audiences, and the development and improvement of services."), listOf(9, 10))
            ),
            vendors = listOf(
                VendorList.Vendor(1, "Northwind Ads"),
                VendorList.Vendor(2, "Bluebay Media"),
                VendorList.Vendor(3, "Kestrel Analytics"),
                VendorList.Vendor(4, "Orchard Exchange"),
                VendorList.Vendor(5, "Lumen Mobile"),
                VendorList.Vendor(6, "Harbor Measurement"),
                VendorList.Vendor(7, "Fernleaf Mediation")
            )
        )
    }
}
