package com.lorrafen.ads

import android.content.Context
import singleton.SingletonHolder

/**
 * Entry point of the ad SDK: the first getInstance creates the ads manager.
 */
object Ads {
    @JvmField
    val provider = SingletonHolder<AdsManager, Context> { context ->
        AdsManagerFactory.ADS_MANAGER_CONSTRUCTOR(context.applicationContext)
    }
}
