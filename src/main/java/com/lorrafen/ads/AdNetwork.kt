/*
 * Describes every advertising network the ad code knows as a singleton object, grouped under four
 * abstract bases, and maps raw name strings back to those objects. fromString lowercases its input
 * and looks it up in a lazily built map keyed by lowercased networkName, falling back to Unknown
 * or a new AsIs. Each extension object reads its ids, version, URL and resource ids from the
 * BaseAdNetwork it wraps, so only networkName and oldValues are its own. unifyAdNetwork and
 * baseNetwork collapse extensions onto their base, and unifyAdNetwork also resolves adProvider
 * through the same map.
 */
package com.lorrafen.ads

import androidx.annotation.Keep
import androidx.annotation.StringRes

/**
 * A unique identifier of ad network.
 */
@Keep
interface AdNetwork {

    /**
     * Ad network name, for example:
     * - "smaato"
     * - "dt_exchange"
     */
    val networkName: String

    /**
     * Ad network provider name used to unify the ad network.
     * Null if there is no such provider for this AdNetwork.
     */
    val adProvider: String?

    /**
     * Set of all old values of ad network name.
     * Example:
     * Miterix before = ["miterix"]
     * Miterix now = ["dt_exchange"]
     */
    val oldValues: Set<String>

    /**
     * Mediation SDK version that is currently in use.
     */
    val version: String

    /**
     * Link to mediation's privacy policy page.
     */
    val privacyPolicyUrl: String

    /**
     * Resource id for mediation's name.
     */
    @get:StringRes
    val titleResId: Int?

    /**
     * Resource id for mediation's description/policy.
     */
    @get:StringRes
    val descriptionResId: Int?

    /**
     * Mediation's id in AGAP.
     * Null if mediation is not used via AGAP.
     */
    val agapId: Int?

    /**
     * Mediation's id in IAB TLD.
     * Null if mediation is not an IAB partner.
     */
    val iabVendorId: Int?

    val isConsentable: Boolean

    /**
     * Every implementation shown computes this as iabVendorId != null. For example, Smaato (82)
     * gives true, Unity (none) gives false, and MediationAdNetwork always gives false.
     */
    val isIabPartner: Boolean

    /**
     * Every implementation shown returns networkName unchanged, so logs and templates show the raw
     * name with its original case, such as "Smaato Native".
     */
    override fun toString(): String

    /**
     * Returns base parent [AdNetwork] if possible.
     */
    fun unifyAdNetwork(): AdNetwork {
        // When adProvider is set, it is resolved through the map. Miterix has adProvider
        // "dt_exchange", which finds Miterix itself. AsIs and Unknown have "unknown", which finds
        // Unknown. Mediation objects, CrossPromo and Debug have no adProvider and return
        // themselves. If a BaseAdNetwork were left out of createAdNetworkMap, its lookup would
        // fail and this would return Unknown instead of the object.
        return adProvider?.let { fromString(it) } ?: this
    }

    object Applovin : BaseAdNetwork(
        networkName = "applovin",
        version = "13.6.4",
        privacyPolicyUrl = "https://www.applovin.com/privacy",
        agapId = 1301,
        titleResId = R.string.ads_applovin_title,
        descriptionResId = R.string.ads_applovin_desc
    )

    /**
     * The upper-case name still resolves because fromString and the map keys are both lowercased,
     * so "applovin_exchange" finds this object too.
     */
    object ApplovinExchange : AdNetworkExtension(
        networkName = "APPLOVIN_EXCHANGE",
        baseAdNetwork = Applovin
    )

    /**
     * The version, URL and agapId are copied from Applovin when this object is initialised.
     * Because adProvider is null here, unifyAdNetwork returns ApplovinMax itself, not Applovin.
     */
    object ApplovinMax : MediationAdNetwork(
        networkName = "applovinmax",
        version = Applovin.version,
        privacyPolicyUrl = Applovin.privacyPolicyUrl,
        agapId = Applovin.agapId
    )

    object ApplovinPostBid : AdNetworkExtension(
        networkName = "applovin_postbid",
        baseAdNetwork = Applovin
    )

    object ApplovinPreBid : AdNetworkExtension(
        networkName = "applovin_prebid",
        baseAdNetwork = Applovin
    )

    object AdMob : BaseAdNetwork(
        networkName = "admob",
        version = "25.4.0",
        privacyPolicyUrl = "https://www.google.com/policies/privacy/",
        titleResId = R.string.ads_google_admob_title,
        descriptionResId = R.string.ads_google_admob_desc,
        iabVendorId = 755
    )

    /**
     * AdMob sets no agapId, so the copied agapId is null.
     */
    object AdMobMediation : MediationAdNetwork(
        networkName = "admob_mediation",
        version = AdMob.version,
        privacyPolicyUrl = AdMob.privacyPolicyUrl,
        agapId = AdMob.agapId
    )

    object AdMobPreBid : AdNetworkExtension(
        networkName = "admob_prebid",
        baseAdNetwork = AdMob
    )

    object AdMobPostBid : AdNetworkExtension(
        networkName = "admob_postbid",
        baseAdNetwork = AdMob
    )

    object AdMobNative : AdNetworkExtension(
        networkName = "admob_native",
        baseAdNetwork = AdMob
    )

    object AdMobNativePreBid : AdNetworkExtension(
        networkName = "admob_native_prebid",
        baseAdNetwork = AdMob
    )

    object AdMobNativePostBid : AdNetworkExtension(
        networkName = "admob_native_postbid",
        baseAdNetwork = AdMob
    )

    object GoogleAdManager : BaseAdNetwork(
        networkName = "google_admanager",
        version = "25.4.0",
        privacyPolicyUrl = "https://policies.google.com/privacy",
        titleResId = R.string.ads_google_admanager_title,
        descriptionResId = R.string.ads_google_admanager_desc,
        iabVendorId = 755
    )

    object GoogleAdManagerPreBid : AdNetworkExtension(
        networkName = "google_admanager_prebid",
        baseAdNetwork = GoogleAdManager
    )

    object GoogleAdManagerPostBid : AdNetworkExtension(
        networkName = "google_admanager_postbid",
        baseAdNetwork = GoogleAdManager
    )

    object GoogleAdManagerNative : AdNetworkExtension(
        networkName = "google_admanager_native",
        baseAdNetwork = GoogleAdManager
    )

    /**
     * No titleResId or descriptionResId is given, so both are null. The three Amazon extensions
     * inherit those nulls through their getters.
     */
    object Amazon : BaseAdNetwork(
        networkName = "amazonhb",
        version = "12.0.2",
        privacyPolicyUrl = "https://aws.amazon.com/privacy/",
        iabVendorId = 793
    )

    object AmazonPreBid : AdNetworkExtension(
        networkName = "amazonhb_prebid",
        baseAdNetwork = Amazon
    )

    object AmazonPostBid : AdNetworkExtension(
        networkName = "amazonhb_postbid",
        baseAdNetwork = Amazon
    )

    /**
     * The hyphen is part of the key, so only "amazonhb-static" in any case matches, not
     * "amazonhb_static".
     */
    object AmazonStatic : AdNetworkExtension(
        networkName = "amazonhb-static",
        baseAdNetwork = Amazon
    )

    object IronSource : BaseAdNetwork(
        networkName = "ironsource",
        version = "9.6.0",
        privacyPolicyUrl = "https://developers.ironsrc.com/ironsource-mobile/air/ironsource-mobile-privacy-policy/",
        agapId = 2878,
        titleResId = R.string.ads_is_title,
        descriptionResId = R.string.ads_is_desc
    )

    object IronSourcePreBid : AdNetworkExtension(
        networkName = "ironsource_prebid",
        baseAdNetwork = IronSource
    )

    object IronSourcePostBid : AdNetworkExtension(
        networkName = "ironsource_postbid",
        baseAdNetwork = IronSource
    )

    object LevelPlay : MediationAdNetwork(
        networkName = "levelplay",
        version = IronSource.version,
        privacyPolicyUrl = IronSource.privacyPolicyUrl,
        agapId = IronSource.agapId
    )

    object IronSourceCustom : AdNetworkExtension(
        networkName = "ironsource_custom",
        baseAdNetwork = IronSource
    )

    object IronSourceBidding : AdNetworkExtension(
        networkName = "IRONSOURCE_BIDDING",
        baseAdNetwork = IronSource
    )

    object Facebook : BaseAdNetwork(
        networkName = "meta",
        version = "6.22.0",
        privacyPolicyUrl = "https://www.facebook.com/about/privacy/",
        agapId = 89,
        titleResId = R.string.ads_fb_title,
        descriptionResId = R.string.ads_fb_desc
    )

    /**
     * The name "miterix" is kept only in oldValues. fromString does not read it, so
     * fromString("miterix") gives Unknown.
     */
    object Miterix : BaseAdNetwork(
        networkName = "dt_exchange",
        oldValues = setOf("miterix"),
        version = "8.4.7",
        privacyPolicyUrl = "https://www.fyber.com/services-privacy-statement/",
        iabVendorId = 262
    )

    object MiterixPreBid : AdNetworkExtension(
        networkName = "dt_exchange_prebid",
        oldValues = setOf("miterix_prebid"),
        baseAdNetwork = Miterix
    )

    object MiterixPostBid : AdNetworkExtension(
        networkName = "dt_exchange_postbid",
        oldValues = setOf("miterix_postbid"),
        baseAdNetwork = Miterix
    )

    object MiterixCustom : AdNetworkExtension(
        networkName = "dt_exchange_custom",
        baseAdNetwork = Miterix
    )

    object Smaato : BaseAdNetwork(
        networkName = "smaato",
        version = "23.2.2",
        privacyPolicyUrl = "https://www.smaato.com/privacy/",
        iabVendorId = 82
    )

    object SmaatoPreBid : AdNetworkExtension(
        networkName = "smaato_prebid",
        baseAdNetwork = Smaato
    )

    object SmaatoPostBid : AdNetworkExtension(
        networkName = "smaato_postbid",
        baseAdNetwork = Smaato
    )

    object SmaatoCustom : AdNetworkExtension(
        networkName = "smaato_custom",
        baseAdNetwork = Smaato
    )

    /**
     * Spaces and capitals are fine in a name. Lookup lowercases both sides, so "SMAATO NATIVE"
     * also resolves here.
     */
    object SmaatoNative : AdNetworkExtension(
        networkName = "Smaato Native",
        baseAdNetwork = Smaato
    )

    object Unity : BaseAdNetwork(
        networkName = "unityads",
        version = "4.20.1",
        privacyPolicyUrl = "https://unity3d.com/legal/privacy-policy",
        agapId = 3234,
        titleResId = R.string.ads_unity_title,
        descriptionResId = R.string.ads_unity_desc
    )

    object PubNative : BaseAdNetwork(
        networkName = "verve",
        oldValues = setOf("pubnative"),
        version = "3.9.2",
        privacyPolicyUrl = "https://pubnative.net/privacy-policy/",
        iabVendorId = 512
    )

    object PubNativePreBid : AdNetworkExtension(
        networkName = "verve_prebid",
        oldValues = setOf("pubnative_prebid"),
        baseAdNetwork = PubNative
    )

    object PubNativePostBid : AdNetworkExtension(
        networkName = "verve_postbid",
        oldValues = setOf("pubnative_postbid"),
        baseAdNetwork = PubNative
    )

    object PubNativeCustom : AdNetworkExtension(
        networkName = "verve_custom",
        oldValues = setOf("pubnative_custom"),
        baseAdNetwork = PubNative
    )

    object BidMachine : BaseAdNetwork(
        networkName = "bidmachine",
        version = "3.8.0",
        privacyPolicyUrl = "https://bidmachine.io/privacy-policy/",
        agapId = 14332,
        iabVendorId = 736
    )

    object BidMachinePreBid : AdNetworkExtension(
        networkName = "bidmachine_prebid",
        baseAdNetwork = BidMachine
    )

    object BidMachinePostBid : AdNetworkExtension(
        networkName = "bidmachine_postbid",
        baseAdNetwork = BidMachine
    )

    object BidMachineCustom : AdNetworkExtension(
        networkName = "bidmachine_custom",
        baseAdNetwork = BidMachine
    )

    object InMobi : BaseAdNetwork(
        networkName = "inmobi",
        version = "11.4.1",
        privacyPolicyUrl = "https://www.inmobi.com/privacy-policy/",
        iabVendorId = 333
    )

    object InMobiPreBid : AdNetworkExtension(
        networkName = "inmobi_prebid",
        baseAdNetwork = InMobi
    )

    object InMobiPostBid : AdNetworkExtension(
        networkName = "inmobi_postbid",
        baseAdNetwork = InMobi
    )

    object InMobiNative : AdNetworkExtension(
        networkName = "INMOBI_NATIVE_BIDDING",
        baseAdNetwork = InMobi
    )

    object InMobiCustom : AdNetworkExtension(
        networkName = "inmobi_custom",
        baseAdNetwork = InMobi
    )

    object Vungle : BaseAdNetwork(
        networkName = "liftoff",
        oldValues = setOf("vungle"),
        version = "7.7.8",
        privacyPolicyUrl = "https://vungle.com/privacy/",
        agapId = 1423,
        titleResId = R.string.ads_vungle_title,
        descriptionResId = R.string.ads_vungle_desc
    )

    object VunglePreBid : AdNetworkExtension(
        networkName = "liftoff_prebid",
        baseAdNetwork = Vungle
    )

    object VunglePostBid : AdNetworkExtension(
        networkName = "liftoff_postbid",
        baseAdNetwork = Vungle
    )

    object VungleNative : AdNetworkExtension(
        networkName = "Liftoff Monetize Native",
        baseAdNetwork = Vungle
    )

    object VungleCustom : AdNetworkExtension(
        networkName = "liftoff_custom",
        oldValues = setOf("vungle_custom"),
        baseAdNetwork = Vungle
    )

    object Ogury : BaseAdNetwork(
        networkName = "ogury",
        version = "6.3.1",
        privacyPolicyUrl = "https://ogury.com/privacy-policy/",
        iabVendorId = 31
    )

    object OguryPreBid : AdNetworkExtension(
        networkName = "ogury_prebid",
        baseAdNetwork = Ogury
    )

    object OguryPostBid : AdNetworkExtension(
        networkName = "ogury_postbid",
        baseAdNetwork = Ogury
    )

    object OguryCustom : AdNetworkExtension(
        networkName = "ogury_custom",
        baseAdNetwork = Ogury
    )

    /**
     * This is the only BaseAdNetwork that overrides the default isConsentable of true. Its
     * extensions report false anyway, because AdNetworkExtension fixes that value.
     */
    object TikTok : BaseAdNetwork(
        networkName = "pangle",
        oldValues = setOf("tiktok"),
        version = "8.3.0.3",
        privacyPolicyUrl = "https://www.pangleglobal.com/privacy",
        titleResId = R.string.ads_tiktok_title,
        descriptionResId = R.string.ads_tiktok_desc,
        isConsentable = false
    )

    object TikTokPreBid : AdNetworkExtension(
        networkName = "pangle_prebid",
        baseAdNetwork = TikTok
    )

    object TikTokPostBid : AdNetworkExtension(
        networkName = "pangle_postbid",
        baseAdNetwork = TikTok
    )

    object TikTokCustom : AdNetworkExtension(
        networkName = "pangle_custom",
        oldValues = setOf("tiktok_custom"),
        baseAdNetwork = TikTok
    )

    object TikTokNative : AdNetworkExtension(
        networkName = "Pangle Native",
        baseAdNetwork = TikTok
    )

    object Mintegral : BaseAdNetwork(
        networkName = "mintegral",
        version = "17.1.81",
        privacyPolicyUrl = "https://www.mintegral.com/en/privacy/",
        titleResId = R.string.ads_mintegral_title,
        descriptionResId = R.string.ads_mintegral_desc,
        iabVendorId = 867
    )

    object MintegralCustom : AdNetworkExtension(
        networkName = "mintegral_custom",
        baseAdNetwork = Mintegral
    )

    object MintegralNative : AdNetworkExtension(
        networkName = "Mintegral Native",
        baseAdNetwork = Mintegral
    )

    object Moloco : BaseAdNetwork(
        networkName = "moloco",
        version = "4.12.0",
        privacyPolicyUrl = "https://www.moloco.com/privacy-policy",
        titleResId = R.string.ads_moloco_title,
        descriptionResId = R.string.ads_moloco_desc,
        iabVendorId = 807
    )

    object MolocoNative : AdNetworkExtension(
        networkName = "Moloco Native",
        baseAdNetwork = Moloco
    )

    /**
     * A title resource is set but no description, so descriptionResId is null here and in
     * BigoAdsCustom and BigoAdsNative.
     */
    object BigoAds : BaseAdNetwork(
        networkName = "bigoads",
        version = "6.0.1",
        privacyPolicyUrl = "",
        agapId = 16831,
        titleResId = R.string.ads_bigoads_title,
        iabVendorId = 1488
    )

    object BigoAdsCustom : AdNetworkExtension(
        networkName = "bigoads_custom",
        baseAdNetwork = BigoAds
    )

    object BigoAdsNative : AdNetworkExtension(
        networkName = "BIGO Ads Native",
        baseAdNetwork = BigoAds
    )

    object Miniclip : BaseAdNetwork(
        networkName = "miniclip",
        version = "1.9.1",
        privacyPolicyUrl = "https://www.bucoup.com/privacy/privacypolicy.html",
        titleResId = R.string.ads_miniclip_title,
        iabVendorId = 1440
    )

    object MiniclipCustom : AdNetworkExtension(
        networkName = "miniclip_custom",
        baseAdNetwork = Miniclip
    )

    object ChartBoost : BaseAdNetwork(
        networkName = "chartboost",
        version = "9.14.1",
        privacyPolicyUrl = "https://docs.chartboost.com/en/legal/privacy-policy/",
        agapId = 2898,
        titleResId = R.string.ads_chartboost_title,
        descriptionResId = R.string.ads_chartboost_desc
    )

    object ChartBoostCustom : AdNetworkExtension(
        networkName = "chartboost_custom",
        baseAdNetwork = ChartBoost
    )

    object VallaNia : BaseAdNetwork(
        networkName = "vallania",
        version = "2.0.7.1",
        privacyPolicyUrl = "https://www.vallania.com/vallania/privacies.html",
        titleResId = R.string.ads_vallania_title,
        iabVendorId = 803
    )

    object VallaNiaCustom : AdNetworkExtension(
        networkName = "vallania_custom",
        baseAdNetwork = VallaNia
    )

    /**
     * As a BaseNetwork with no adProvider, this object unifies to itself. It always reports
     * isConsentable false and, with no iabVendorId, isIabPartner false.
     */
    object CrossPromo : BaseNetwork(
        networkName = "crosspromo",
        version = "5.33.0-streamA.141-SNAPSHOT",
        privacyPolicyUrl = "https://lorrafen.com/privacy"
    )

    object Debug : BaseNetwork(
        networkName = "debug",
        version = "5.33.0-streamA",
        privacyPolicyUrl = "https://lorrafen.com/privacy"
    )

    /**
     * The adProvider equals its own networkName, so unifyAdNetwork finds Unknown through the map.
     * fromString also returns this object whenever a lookup misses and no AsIs is made.
     */
    object Unknown : BaseNetwork(
        adProvider = "unknown",
        networkName = "unknown",
        version = "unknown",
        privacyPolicyUrl = "https://lorrafen.com/privacy#appendix_a"
    )

    /**
     * A new instance is made for each fallback call, and no class shown overrides equals. So two
     * AsIs objects with the same rawName compare as different objects. The rawName keeps the
     * caller's case in networkName and toString, and unifyAdNetwork maps it to Unknown.
     */
    class AsIs(rawName: String) : BaseNetwork(
        adProvider = "unknown",
        networkName = rawName,
        version = "unknown",
        privacyPolicyUrl = "https://lorrafen.com/privacy#appendix_a"
    )

    companion object {

        // As a const val, this value is inlined by Kotlin into the code that reads it at compile
        // time.
        @Keep
        const val VERSION = 19

        // The map is built on the first call to fromString or values, not when the companion
        // loads. Kotlin's default lazy mode synchronises that first build across threads.
        private val adNetworkMap: Map<String, AdNetwork> by lazy { createAdNetworkMap() }

        /**
         * Returns [AdNetwork] by it's name or [Unknown] if there is no such [AdNetwork].
         *
         * @param fallbackToAsIs If true, creates and returns new [AdNetwork] with such name.
         */
        fun fromString(value: String, fallbackToAsIs: Boolean = false): AdNetwork {
            // Keys are lowercased when the map is built, so lookup ignores case. For example,
            // "Smaato Native" and "smaato native" both find SmaatoNative. Kotlin's lowercase() is
            // locale-invariant, so keys match on every device locale. Only networkName is a key,
            // so an oldValues entry such as "miterix" does not match here.
            val result = adNetworkMap[value.lowercase()]

            // A hit is returned whatever fallbackToAsIs is. So a name that matches a listed object
            // never produces an AsIs.
            return if (result != null) {
                result
            } else {
                // An empty value gives Unknown even with fallbackToAsIs true. Otherwise "foo" with
                // true gives AsIs("foo"), and with false gives Unknown.
                if (value.isNotEmpty() && fallbackToAsIs) {
                    return AsIs(value)
                } else {
                    Unknown
                }
            }
        }

        /**
         * Get all values.
         */
        fun values(): Collection<AdNetwork> {
            // The collection comes from associateBy, which keeps the order of the list in
            // createAdNetworkMap. It holds each listed object once, including CrossPromo, Debug
            // and Unknown, but never an AsIs.
            return adNetworkMap.values
        }

        private fun createAdNetworkMap(): Map<String, AdNetwork> {
            // Every named object in this interface is listed here. A new object must be added, or
            // fromString and values will not see it, and a new BaseAdNetwork would also unify to
            // Unknown. Order only affects iteration in values().
            val values = listOf(
                ApplovinMax,
                LevelPlay,
                AdMobMediation,

                AdMob,
                AdMobPreBid,
                AdMobPostBid,
                AdMobNative,
                AdMobNativePreBid,
                AdMobNativePostBid,

                GoogleAdManager,
                GoogleAdManagerPreBid,
                GoogleAdManagerPostBid,
                GoogleAdManagerNative,

                Applovin,
                ApplovinExchange,

                Amazon,
                AmazonStatic,
                AmazonPreBid,
                AmazonPostBid,

                IronSource,
                IronSourceCustom,
                IronSourcePreBid,
                IronSourcePostBid,
                IronSourceBidding,

                Facebook,

                Miterix,
                MiterixCustom,
                MiterixPreBid,
                MiterixPostBid,

                Smaato,
                SmaatoNative,
                SmaatoPreBid,
                SmaatoPostBid,
                SmaatoCustom,

                Unity,

                PubNative,
                PubNativePreBid,
                PubNativePostBid,
                PubNativeCustom,

                BidMachine,
                BidMachinePreBid,
                BidMachineCustom,
                BidMachinePostBid,

                InMobi,
                InMobiNative,
                InMobiPreBid,
                InMobiPostBid,
                InMobiCustom,

                Vungle,
                VungleNative,
                VunglePreBid,
                VunglePostBid,
                VungleCustom,

                Ogury,
                OguryPreBid,
                OguryPostBid,
                OguryCustom,

                TikTok,
                TikTokCustom,
                TikTokPreBid,
                TikTokPostBid,
                TikTokNative,

                Mintegral,
                MintegralCustom,
                MintegralNative,
                Moloco,
                MolocoNative,

                ApplovinPreBid,
                ApplovinPostBid,

                Miniclip,
                MiniclipCustom,

                BigoAds,
                BigoAdsCustom,
                BigoAdsNative,

                ChartBoost,
                ChartBoostCustom,

                VallaNia,
                VallaNiaCustom,

                CrossPromo,
                Debug,
                Unknown,
            )

            // associateBy keeps the last element for a repeated key. So two networkNames that
            // differ only in case would make the earlier object impossible to reach without any
            // error.
            return values.associateBy {
                it.networkName.lowercase()
            }
        }

        /**
         * Returns base [AdNetwork] of [this]. For example, for
         * AdMobNative [this] will be returned AdMob [AdNetwork].
         */
        fun AdNetwork.baseNetwork(): AdNetwork? {
            // For extensions this gives the same object that unifyAdNetwork would reach, for
            // example AdMobNative gives AdMob. Unlike unifyAdNetwork, it skips adProvider: AsIs
            // returns itself rather than Unknown, and ApplovinMax returns itself rather than
            // Applovin. The result is never null in the code shown.
            return if (this is AdNetworkExtension) {
                baseAdNetwork
            } else {
                this
            }
        }
    }

    // region base class

    abstract class BaseAdNetwork(
        override val networkName: String,
        override val oldValues: Set<String> = emptySet(),
        override val version: String,
        override val privacyPolicyUrl: String,
        override val agapId: Int? = null,
        @StringRes override val titleResId: Int? = null,
        @StringRes override val descriptionResId: Int? = null,
        override val iabVendorId: Int? = null,
        override val isConsentable: Boolean = true
    ) : AdNetwork {

        /**
         * Each base network is its own provider. So unifyAdNetwork on one of them looks up its own
         * name and returns the same registered object.
         */
        override val adProvider: String?
            get() = networkName

        override val isIabPartner: Boolean
            get() = iabVendorId != null

        override fun toString(): String {
            return networkName
        }
    }

    /**
     * Used for CrossPromo, Debug, Unknown and AsIs. Unlike BaseAdNetwork, adProvider is a
     * constructor argument that defaults to null, and isConsentable cannot be set.
     */
    abstract class BaseNetwork(
        override val adProvider: String? = null,
        override val networkName: String,
        override val oldValues: Set<String> = emptySet(),
        override val version: String,
        override val privacyPolicyUrl: String,
        override val agapId: Int? = null,
        @StringRes override val titleResId: Int? = null,
        @StringRes override val descriptionResId: Int? = null,
        override val iabVendorId: Int? = null
    ) : AdNetwork {

        /**
         * This is fixed for all BaseNetwork objects, so none of them can be consentable.
         */
        override val isConsentable: Boolean = false

        override val isIabPartner: Boolean
            get() = iabVendorId != null

        override fun toString(): String {
            return networkName
        }
    }

    /**
     * baseAdNetwork is typed BaseAdNetwork, so an extension cannot wrap another extension or a
     * mediation object, and the base chain is at most one level deep. Every other property, except
     * networkName, oldValues and isConsentable, is read from the base on each access.
     */
    abstract class AdNetworkExtension(
        override val networkName: String,
        val baseAdNetwork: BaseAdNetwork,
        override val oldValues: Set<String> = emptySet()
    ) : AdNetwork {

        /**
         * This is not taken from the base. MiterixPreBid reports false even though Miterix reports
         * true.
         */
        override val isConsentable: Boolean = false

        override val adProvider: String?
            get() = baseAdNetwork.adProvider

        override val agapId: Int?
            get() = baseAdNetwork.agapId

        @get:StringRes
        override val descriptionResId: Int?
            get() = baseAdNetwork.descriptionResId

        override val iabVendorId: Int?
            get() = baseAdNetwork.iabVendorId

        override val privacyPolicyUrl: String
            get() = baseAdNetwork.privacyPolicyUrl

        @get:StringRes
        override val titleResId: Int?
            get() = baseAdNetwork.titleResId

        /**
         * Reads the base's value, so MiterixPreBid.version gives "8.4.7", and a change to the base
         * is picked up by every extension.
         */
        override val version: String
            get() = baseAdNetwork.version

        /**
         * iabVendorId comes from the base, so AdMobNative inherits 755 and reports true.
         */
        override val isIabPartner: Boolean
            get() = iabVendorId != null

        override fun toString(): String {
            return networkName
        }

        /**
         * Goes straight to the base rather than through the adProvider lookup. The result is the
         * same as the base's own unification, for example AdMobNativePostBid gives AdMob.
         */
        override fun unifyAdNetwork(): AdNetwork {
            return baseAdNetwork.unifyAdNetwork()
        }
    }

    /**
     * Used by ApplovinMax, LevelPlay and AdMobMediation. Only the name, version, URL and agapId
     * vary; everything else is fixed below.
     */
    abstract class MediationAdNetwork(
        override val networkName: String,
        override val version: String,
        override val privacyPolicyUrl: String,
        override val agapId: Int?
    ) : AdNetwork {

        /**
         * With a null provider, the default unifyAdNetwork returns the mediation object itself.
         * Nothing in it refers back to the base it copied values from.
         */
        override val adProvider: String? = null

        override val descriptionResId: Int? = null

        /**
         * Because this is always null, isIabPartner is always false for mediation objects.
         */
        override val iabVendorId: Int? = null

        /**
         * Mediation objects, like extensions and BaseNetwork objects, are never consentable. Only
         * BaseAdNetwork can report true.
         */
        override val isConsentable: Boolean = false

        override val titleResId: Int? = null

        /**
         * There are no former names, and even if there were, fromString would not read them.
         */
        override val oldValues: Set<String> = emptySet()

        override val isIabPartner: Boolean
            get() = iabVendorId != null

        override fun toString(): String {
            return networkName
        }
    }
    // endregion
}
