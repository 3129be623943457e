/*
 * Exposes the AdsManager constructor as a function reference for use inside the module.
 */
package com.lorrafen.ads

object AdsManagerFactory {

    internal val ADS_MANAGER_CONSTRUCTOR = ::AdsManager
}
