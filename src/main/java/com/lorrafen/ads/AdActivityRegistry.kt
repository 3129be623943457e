/*
 * Holds a fixed set of fully qualified activity class names from ad network SDKs and two of the
 * app's own screens, and lets any Activity be checked against it through isAdActivity. The
 * ActivityTracker extension wraps a flow taken from the tracker in an AdActivityTracker. Code in
 * this package, such as the auto-close manager, reads isAdActivity to decide whether the
 * foreground activity may be finished. The set is a top-level read-only value, built once when the
 * file's properties are first initialised and never changed afterwards.
 */
package com.lorrafen.ads

import activity.ActivityTracker
import android.app.Activity

/**
 * Each call creates a new AdActivityTracker around the flow that activityStateFlow returns for the
 * codes 100, 101 and 102. The codes are passed through unchanged, and activityStateFlow is what
 * interprets them.
 */
fun ActivityTracker.createTracker(): AdActivityTracker =
    AdActivityTracker(
        activityStateFlow(
            100,
            101,
            102
        )
    )

/**
 * Lookups are by exact string, so an entry must be the fully qualified class name with matching
 * case. The grouping comments are for readers only, and the order of entries has no effect on a
 * lookup. setOf keeps one copy of any repeated entry, so a duplicate adds nothing. To have
 * isAdActivity recognise another ad screen, append its class name here; no other code needs to
 * change.
 */
val adActivityClassNames = setOf(
    // Amazon
    "com.amazon.aps.ads.activity.ApsInterstitialActivity",
    "com.amazon.device.ads.DTBInterstitialActivity",
    "com.amazon.device.ads.DTBAdActivity",
    // Smaato
    "com.smaato.sdk.ng.consent.UserConsentActivity",
    "com.smaato.sdk.ng.interstitial.activity.MraidInterstitialActivity",
    "com.smaato.sdk.ng.interstitial.activity.VastInterstitialActivity",
    "com.smaato.sdk.ng.rewarded.activity.MraidRewardedActivity",
    "com.smaato.sdk.ng.rewarded.activity.VastRewardedActivity",
    "com.smaato.sdk.ng.contentinfo.AdFeedbackActivity",
    "com.smaato.sdk.ng.utils.browser.BrowserActivity",
    // IronSource
    "com.ironsource.sdk.controller.ControllerActivity",
    "com.ironsource.sdk.controller.InterstitialActivity",
    "com.ironsource.sdk.controller.OpenUrlActivity",
    "com.ironsource.mediationsdk.testSuite.TestSuiteActivity",
    // AppLovin
    "com.applovin.adview.AppLovinFullscreenActivity",
    "com.applovin.adview.AppLovinFullscreenImmersiveActivity",
    "com.applovin.mediation.MaxDebuggerActivity",
    "com.applovin.mediation.MaxDebuggerCmpNetworksListActivity",
    "com.applovin.mediation.MaxDebuggerDetailActivity",
    "com.applovin.mediation.MaxDebuggerTcfConsentStatusesListActivity",
    "com.applovin.sdk.AppLovinWebViewActivity",
    "com.applovin.mediation.hybridAds.MaxHybridMRecAdActivity",
    "com.applovin.mediation.hybridAds.MaxHybridNativeAdActivity",
    "com.applovin.mediation.MaxDebuggerMultiAdActivity",
    "com.applovin.mediation.MaxDebuggerAdUnitsListActivity",
    "com.applovin.mediation.MaxDebuggerAdUnitDetailActivity",
    "com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity",
    "com.applovin.mediation.MaxDebuggerWaterfallSegmentsActivity",
    "com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity",
    "com.applovin.mediation.MaxDebuggerTestModeNetworkActivity",
    "com.applovin.creative.MaxCreativeDebuggerActivity",
    "com.applovin.creative.MaxCreativeDebuggerDisplayedAdActivity",
    "com.applovin.mediation.MaxDebuggerTcfInfoListActivity",
    "com.applovin.mediation.MaxDebuggerTcfStringActivity",
    "com.applovin.mediation.MaxDebuggerUnifiedFlowActivity",
    "com.applovin.mediation.MaxDebuggerAxonEventsListActivity",
    // Meta / Facebook
    "com.facebook.ads.AudienceNetworkActivity",
    // Google
    "com.google.android.gms.ads.AdActivity",
    "com.google.android.gms.common.api.GoogleApiActivity",
    "com.google.android.gms.ads.NotificationHandlerActivity",
    "com.google.android.gms.ads.OutOfContextTestingActivity",
    // Play Core
    "com.google.android.play.core.common.PlayCoreDialogWrapperActivity",
    "com.google.android.play.core.hsdp.service.HsdpShimActivity",
    // Unity
    "com.unity3d.ironsourceads.internal.services.InlineStoreActivity",
    "com.unity3d.ads.adplayer.FullScreenWebViewDisplay",
    // Fyber
    "com.fyber.miterix.sdk.activities.MiterixInternalBrowserActivity",
    "com.fyber.miterix.sdk.activities.MiterixFullscreenAdActivity",
    "com.fyber.miterix.sdk.activities.MiterixRichMediaVideoPlayerActivityCore",
    "com.fyber.miterix.sdk.activities.InternalStoreWebpageActivity",
    "com.fyber.miterix.sdk.activities.FyberReportAdActivity",
    // PubNative
    "net.pubnative.lite.sdk.consent.UserConsentActivity",
    "net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity",
    "net.pubnative.lite.sdk.interstitial.activity.MraidInterstitialActivity",
    "net.pubnative.lite.sdk.interstitial.activity.VastInterstitialActivity",
    "net.pubnative.lite.sdk.rewarded.activity.VastRewardedActivity",
    "net.pubnative.lite.sdk.rewarded.activity.MraidRewardedActivity",
    "net.pubnative.lite.sdk.utils.browser.BrowserActivity",
    // Bidmachine
    "io.bidmachine.nativead.view.VideoPlayerActivity",
    "io.bidmachine.rendering.ad.fullscreen.FullScreenActivity",
    "io.bidmachine.iab.mraid.MraidActivity",
    "io.bidmachine.iab.vast.activity.VastActivity",
    "io.bidmachine.rendering.ad.view.ExpandActivity",
    // Own screens
    "com.lorrafen.crosspromo.ui.CrossPromoActivity",
    "com.lorrafen.rate.ui.RateActivity",
    // ExploreStack
    "com.explorestack.iab.mraid.MraidActivity",
    "com.explorestack.iab.vast.activity.VastActivity",
    // Vungle
    "com.vungle.ads.internal.ui.VungleActivity",
    // InMobi
    "com.inmobi.ads.rendering.InMobiAdActivity",
    "com.inmobi.ads.rendering.InMobiInAppBrowserActivity",
    // Pangle / BytePlus
    "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity",
    // Pangle single activities
    "com.bytedance.sdk.openadsdk.activity.single.TTCeilingLandingPageActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTLandingPageActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTPlayableLandingPageActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTVideoLandingPageLink2Activity",
    "com.bytedance.sdk.openadsdk.activity.single.TTHistoryLandingPageActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTHistoryActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTDelegateActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTWebsiteActivity",
    "com.bytedance.sdk.openadsdk.activity.single.IABLandingPageActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTAppOpenAdActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTAppOpenAdTransActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTRewardVideoActivity",
    "com.bytedance.sdk.openadsdk.activity.TTRewardWebActivity",
    "com.bytedance.sdk.openadsdk.activity.TTFullWebActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTRewardExpressVideoActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTFullScreenVideoActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTFullScreenExpressVideoActivity",
    "com.bytedance.sdk.openadsdk.activity.single.TTAdActivity",
    // MBridge / Mintegral
    "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
    "com.mbridge.msdk.newreward.player.MBRewardVideoActivity",
    "com.mbridge.msdk.activity.MBCommonActivity",
    "com.mbridge.msdk.out.LoadingActivity",
    "com.mbridge.msdk.config.activity.MBRewardVideoActivity",
    // Moloco
    "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity",
    "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdActivity",
    "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidActivity",
    "com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.fullscreen.FullscreenWebviewActivity",
    // Ogury
    "com.ogury.ad.interstitial.ui.InterstitialActivity",
    "com.ogury.ad.interstitial.ui.InterstitialAndroid8TransparentActivity",
    "com.ogury.ad.interstitial.ui.InterstitialAndroid8RotableActivity",
    "com.ogury.ad.interstitial.ui.InterstitialAndroid8RotableActivity",
    // Bigo
    "sg.bigo.ads.ad.splash.AdSplashActivity",
    "sg.bigo.ads.ad.splash.LandscapeAdSplashActivity",
    "sg.bigo.ads.controller.form.AdFormActivity",
    "sg.bigo.ads.api.AdActivity",
    "sg.bigo.ads.api.PopupAdActivity",
    "sg.bigo.ads.api.LandingStyleableActivity",
    "sg.bigo.ads.api.LandscapeAdActivity",
    "sg.bigo.ads.api.CompanionAdActivity",
    "sg.bigo.ads.api.LandscapeCompanionAdActivity",
    "sg.bigo.ads.core.mraid.MraidVideoActivity",
    // Chartboost
    "com.chartboost.sdk.view.CBImpressionActivity",
    "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity",
    "com.chartboost.sdk.view.FullscreenAdActivity",
    // Adsurge / Vallania
    "com.adsurge.adn.ads.activity.AdActivity",
    "com.adsurge.adn.ads.activity.PortraitAdActivity",
    "com.adsurge.adn.ads.activity.LandscapeAdActivity",
    "com.adsurge.adn.ads.activity.TranslucentAdActivity",
    "com.vallania.sdk.flow.components.AdActivity",
    "com.vallania.sdk.base.common.MaticooInnerActivity",
)

/**
 * Evaluated on every read with no caching, so it always reflects the instance it is called on. It
 * is true only when that activity's name is in adActivityClassNames. A subclass of a listed
 * activity, or an activity from an unlisted network, gives false, and callers then treat it as a
 * client screen.
 */
val Activity.isAdActivity: Boolean
    get() {
        // localClassName is the activity's class name with the application's package prefix
        // removed when the class sits under that package. For an SDK activity in another package,
        // such as com.google.android.gms.ads.AdActivity, it is the full name, so it equals the
        // entry in the set.
        return adActivityClassNames.contains(this.localClassName)
    }
