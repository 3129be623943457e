/*
 * Carries out MRAID requests from two bridges, the default one and the one a two-part expand
 * creates; calls from any other bridge are dropped. expand checks a request on the calling thread
 * and passes performExpand to the task executor, which either moves the web view or loads a URL
 * into a second web view inside an ExpandLayout. sendReady and refreshLayout end in
 * updateLayoutForState, which measures the container and web view in dp and injects a fixed series
 * of mraid calls. Page-ready flags, the two-part flag and state changes live in the shared state
 * holder; web views live in the web view holder.
 */
package com.vallania.sdk.base.common.mraid.v2;

import android.app.Activity;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.sdk.base.common.banner.BannerListener;
import com.vallania.sdk.base.common.campaign.EnumOrdinals;
import com.vallania.sdk.base.common.executor.TaskExecutor;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.mraid.PlacementTypes;
import com.vallania.sdk.base.common.mraid.utils.Utils;
import com.vallania.sdk.base.common.mraid.v2.event.ErrorEvent;
import com.vallania.sdk.base.common.util.ScreenUtils;
import com.vallania.sdk.base.common.webview.AdWebView;
import com.vallania.sdk.base.common.webview.TouchCoordinateListener;
import com.vallania.sdk.flow.model.ComponentError;

import java.util.Locale;

public final class MraidBridgeHandler implements MraidBridgeCallback {

    public final MraidContainer container;
    public final PlacementConfig placement;

    public final MraidStateHolder stateHolder;
    public final WebViewHolder webViewHolder;
    public final MraidViewController viewController;

    public BridgeListener listener;
    /**
     * These are the bridges whose calls are accepted; expandedBridge is set by a two-part expand,
     * and any other bridge is rejected by isUnknownBridge.
     */
    public MraidBridge defaultBridge;
    public MraidBridge expandedBridge;

    /**
     * Used here only for orientation: applied before an expand and on refresh, restored when an
     * interstitial closes, and reported in every layout update.
     */
    public final ConsentManagerImpl orientationManager;
    /**
     * Holds the dialog that closing an interstitial dismisses.
     */
    public final DialogHolder dialogs;

    public MraidBridgeHandler(MraidContainer host,
                              PlacementConfig placement,
                              MraidStateHolder stateHolder,
                              WebViewHolder webViewHolder,
                              MraidViewController controller,
                              ConsentManagerImpl orientationManager,
                              DialogHolder dialogs) {
        this.container = host;
        this.placement = placement;
        this.stateHolder = stateHolder;
        this.webViewHolder = webViewHolder;
        this.viewController = controller;
        this.orientationManager = orientationManager;
        this.dialogs = dialogs;
    }

    public final void expand(MraidBridge bridge, String url) {
        // Checks run in this order, and each one ends the request: an unknown bridge silently,
        // then an interstitial placement, an existing expanded web view or bridge, and a missing
        // Activity, each with an error fired back to the calling page.
        if (isUnknownBridge(bridge)) {
            return;
        }
        if (placement.isInterstitial()) {
            bridge.fireErrorEvent("Cannot expand interstitial", "expand");
            return;
        }

        MraidBridge expandBridge = expandedBridge;

        if (webViewHolder.expandWebView != null || expandBridge != null) {
            bridge.fireErrorEvent("Cannot expand two webviews", "expand");
            return;
        }

        final Activity activity = container.getActivity();
        if (activity == null) {
            bridge.fireErrorEvent("Cannot expand, Activity is null", "expand");
            return;
        }

        boolean hasUrl = !TextUtils.isEmpty(url);
        // The branches match their error texts: ordinal 0 is refused as loading unless a two-part
        // expand already happened and no URL is given, 2 is refused as expanded, 4 is dropped with
        // no error, and any other ordinal goes on.
        int state = EnumOrdinals.ordinal(bridge.getState());
        switch (state) {
            case 0:
                if (stateHolder.twoPartExpanded && !hasUrl) {
                    break;
                }
                bridge.fireErrorEvent("Can not expand while state is loading.", "expand");
                return;
            case 4:
                return;
            case 2:
                bridge.fireErrorEvent("Can not expand while state is expanded.", "expand");
                return;
        }

        // The activity checked above is captured and passed on; the expand itself runs later
        // through postToExecutor.
        postToExecutor(() -> performExpand(bridge, hasUrl, url, activity));
    }

    public final void performExpand(MraidBridge bridge, boolean hasUrl, String url, Activity activity) {
        // Orientation is applied before any view is moved, so it runs even if the expand then
        // fails.
        orientationManager.applyOrientation(container.getActivity(), bridge);

        // 多片段扩展情况
        if (hasUrl) {
            // Here the raw state is compared with 4, not its ordinal; in that case the page first
            // gets a layout for state 2 with properties updated.
            boolean defaultState = bridge.getState() == 4;
            if (defaultState) {
                updateLayoutForState(bridge, 2, true);
            }

            // The new bridge is registered as expandedBridge before anything loads, so
            // isUnknownBridge already accepts calls from the expanded page.
            MraidBridge bridge2 = new MraidBridge();
            expandedBridge = bridge2;
            bridge2.handler = this;

            stateHolder.twoPartExpanded = true;
            // Clearing this flag makes sendReady, when readyMode is above 0, ignore the expanded
            // bridge until expandedPageReady is set again.
            stateHolder.expandedPageReady = false;

            MraidViewController expandController = viewController;
            // Only when the raw state was 4 is the main web view taken out of its parent and
            // detached; a missing web view fires errors here, but unlike the one-part branch the
            // expand goes on.
            if (defaultState) {
                // 从currentContainer中删除webview
                View currentWebView = expandController.webViewHolder.webView;
                if (currentWebView != null) {
                    ViewGroup parent = (ViewGroup) currentWebView.getParent();
                    if (parent != null) {
                        parent.removeView(currentWebView);
                    }
                } else {
                    bridge.fireErrorEvent("Can not expand, webview is null.", "expand");
                    ComponentError componentError = new ComponentError(40003, "expandSelf current activity is null");
                    expandController.eventBus.post(new ErrorEvent(componentError));
                }

                expandController.onWebViewDetached();
            }

            // 添加WebView到扩展容器
            ExpandLayout expandLayout = new ExpandLayout(expandController, activity);
            // 创建扩展WebView
            WebViewHolder holder = expandController.webViewHolder;
            // The second web view is made on first use and takes the main web view's handler and,
            // if present, its touch coordinate listener.
            if (holder.expandWebView == null) {
                MraidWebView created = new MraidWebView(holder.context, true);
                created.setHandler(holder.handler);
                AdWebView adWebView = holder.webView;
                if (adWebView != null) {
                    TouchCoordinateListener touchListener = adWebView.touchCoordinateListener;
                    if (touchListener != null) {
                        created.setTouchCoordinateListener(touchListener);
                    }
                }
                holder.expandWebView = created;
            }
            MraidWebView expandWebView = holder.expandWebView;
            if (expandWebView == null) {
                throw new IllegalArgumentException("webView null");
            }
            bridge2.webView = expandWebView;
            // 加载新的WebView
            WebViewHolder expandHolder = expandController.webViewHolder;
            // Without an activity, the failure goes to the banner listener and no page loads; the
            // layout is still built and shown below.
            if (activity == null) {
                ComponentError componentError = new ComponentError(40003, "Cannot load two-part expand - no activity found");
                BannerListener bannerListener = expandHolder.callbacks.listener;
                if (bannerListener != null) {
                    bannerListener.onAdFailed(componentError);
                }
            } else {
                if (expandHolder.expandWebView == null) {
                    MraidWebView created = new MraidWebView(expandHolder.context, true);
                    created.setHandler(expandHolder.handler);
                    AdWebView adWebView = expandHolder.webView;
                    if (adWebView != null) {
                        TouchCoordinateListener touchListener = adWebView.touchCoordinateListener;
                        if (touchListener != null) {
                            created.setTouchCoordinateListener(touchListener);
                        }
                    }
                    expandHolder.expandWebView = created;
                }
                MraidWebView html = expandHolder.expandWebView;
                // The new bridge is bound to the web view and exposed to its scripts as
                // MASTMRAIDWebView before the URL loads, so the loaded page can call it.
                html.bridge = bridge2;
                html.addJavascriptInterface(bridge2, "MASTMRAIDWebView");
                html.loadUrl(url);
            }

            // The web view is moved only if it is not already in the layout's container, and it
            // fills the container in both directions.
            if (expandWebView.getParent() != expandLayout.container) {
                if (expandWebView.getParent() != null) {
                    ((ViewGroup) expandWebView.getParent()).removeView(expandWebView);
                }
                expandLayout.container.addView(expandWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // 开启扩展层
            expandLayout.closeButton.bringToFront();
            // The layout is shown after the close button has been raised above the web view, then
            // kept as the controller's expandDialog.
            expandLayout.show();
            expandController.expandDialog = expandLayout;
        } else {
            // 单一部分扩展
            MraidViewController expandController = viewController;
            // One-part expand: the existing web view itself moves into the expand layout, so no
            // new bridge or page load is involved.
            if (activity == null) {
                ComponentError componentError = new ComponentError(40003, "mraidExpand current activity is null");
                expandController.eventBus.post(new ErrorEvent(componentError));
                return;
            }
            // 从currentContainer中删除webview
            View currentWebView = expandController.webViewHolder.webView;
            // Here a missing web view ends the expand after the errors are reported.
            if (currentWebView != null) {
                ViewGroup parent = (ViewGroup) currentWebView.getParent();
                if (parent != null) {
                    parent.removeView(currentWebView);
                }
            } else {
                bridge.fireErrorEvent("Can not expand, webview is null.", "expand");
                ComponentError componentError = new ComponentError(40003, "expandSelf current activity is null");
                expandController.eventBus.post(new ErrorEvent(componentError));
                return;
            }

            expandController.onWebViewDetached();
            // 添加WebView到扩展容器
            ExpandLayout expandLayout = new ExpandLayout(expandController, activity);
            // 加载新的WebView
            View expandWebView = expandController.webViewHolder.webView;
            // Uses the same reparenting as the two-part branch, moving the now-detached main web
            // view into the layout's container.
            if (expandWebView.getParent() != expandLayout.container) {
                if (expandWebView.getParent() != null) {
                    ((ViewGroup) expandWebView.getParent()).removeView(expandWebView);
                }
                expandLayout.container.addView(expandWebView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // 开启扩展层
            expandLayout.closeButton.bringToFront();
            expandLayout.show();
            expandController.expandDialog = expandLayout;
        }
    }

    public final boolean isUnknownBridge(MraidBridge bridge) {
        // True for null and for any bridge that is neither the default nor the expanded one.
        return bridge == null || (bridge != defaultBridge && bridge != expandedBridge);
    }

    public final void sendReady(MraidBridge bridge) {
        if (bridge == null) {
            return;
        }

        // A bridge whose page has not finished loading is not ready yet.
        if (placement.readyMode > 0) {
            // Each bridge is checked against its own page flag, so a ready default page does not
            // release the expanded bridge.
            boolean defaultNotReady = bridge == defaultBridge && !stateHolder.defaultPageReady;
            boolean expandedNotReady = bridge == expandedBridge && !stateHolder.expandedPageReady;
            if (defaultNotReady || expandedNotReady) {
                return;
            }
        }

        // The state holder's overall readiness is needed in every mode.
        if (!stateHolder.isReady()) {
            return;
        }

        // Only a bridge whose state is 1 is set up; any other state makes the call do nothing.
        if (bridge.getState() == 1) {
            // 设置placementType、states和calling ready
            int type = placement.placementType;
            if (!bridge.isDestroyed()) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "Bridge-V2 setPlacementType: ".concat(PlacementTypes.nameOf(type)));
                // Placement type 2 is announced as 'interstitial' and any other as 'inline'; e.g.
                // 2 injects mraid.setPlacementType('interstitial');.
                bridge.webView.injectJavaScript("mraid.setPlacementType('" + (type == 2 ? "interstitial" : "inline") + "');");
            }
            // Feature ids 1 to 6 are all declared supported before the page is told it is ready.
            bridge.setSupports(1);
            bridge.setSupports(2);
            bridge.setSupports(3);
            bridge.setSupports(4);
            bridge.setSupports(5);
            bridge.setSupports(6);

            // For the default bridge the placement ordinal picks the layout state, 0 giving 2 and
            // 1 giving 3, without expand properties, and its state becomes 2 in the holder; the
            // expanded bridge gets state 3 with properties updated.
            if (bridge == defaultBridge) {
                int placementType = EnumOrdinals.ordinal(placement.placementType);
                switch (placementType) {
                    case 0:
                        updateLayoutForState(bridge, 2, false);
                        break;
                    case 1:
                        updateLayoutForState(bridge, 3, false);
                        break;
                }

                stateHolder.updateState(2, bridge);
            } else {
                updateLayoutForState(bridge, 3, true);
            }

            if (!bridge.isDestroyed()) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Bridge-V2 sendReady: ");
                // The ready event is fired last, after the placement, supports and layout have
                // been sent.
                bridge.webView.injectJavaScript("mraid.fireEvent('ready');");
            }
        }

    }

    public final void refreshLayout() {
        // Ordinal 0 refreshes the expanded bridge first, when one exists, without a state update,
        // then the default bridge with one; ordinal 1 refreshes only the default bridge and
        // reapplies orientation; other ordinals do nothing.
        int state = EnumOrdinals.ordinal(placement.placementType);
        switch (state) {
            case 0:
                if (stateHolder.twoPartExpanded) {
                    updateLayoutForState(expandedBridge, 3, false);
                }
                updateLayoutForState(defaultBridge, 3, true);
                break;
            case 1:
                MraidBridge bridge = defaultBridge;
                if (bridge != null) {
                    updateLayoutForState(bridge, 3, true);
                    orientationManager.applyOrientation(container.getActivity(), defaultBridge);
                }
                break;
        }
    }

    public final void updateLayoutForState(MraidBridge bridge, int state, boolean updateProperties) {
        VallaniaLog.AdLogEvent event = VallaniaLog.AdLogEvent.CUSTOM;
        VallaniaLog.log(event, " updateMRAIDLayoutForState: " + updateProperties);
        // A null bridge, or a missing web view for it, only logs and returns, so nothing is sent.
        if (bridge == null) {
            VallaniaLog.log(event, "MraidBridgeHandler  Bridge is null");
            return;
        }

        View webView;
        // The expanded bridge is measured through the second web view, and every other bridge
        // through the main one.
        if (bridge == expandedBridge) {
            webView = webViewHolder.expandWebView;
        } else {
            webView = webViewHolder.webView;
        }
        if (webView == null) {
            VallaniaLog.log(event, "MraidBridgeHandler  WebView is null");
            return;
        }

        // Screen size comes from ScreenUtils and max size from the system display metrics, both
        // converted from pixels into dp.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = Utils.pxToDp(ScreenUtils.getScreenWidth());
        int screenHeight = Utils.pxToDp(ScreenUtils.getScreenHeight());
        int maxWidth = Utils.pxToDp(dm.widthPixels);
        int maxHeight = Utils.pxToDp(dm.heightPixels);

        // For interstitials the activity's window size replaces both, but only when both of its
        // dimensions are positive.
        if (placement.isInterstitial()) {
            Activity activity = container.getActivity();
            if (activity != null) {
                int[] result = ScreenUtils.getWindowSize(activity);
                if (result[0] > 0 && result[1] > 0) {
                    screenWidth = Utils.pxToDp(result[0]);
                    screenHeight = Utils.pxToDp(result[1]);
                    maxWidth = screenWidth;
                    maxHeight = screenHeight;
                }
            }
        }

        // Default position is the ad container's size and on-screen location; current position
        // starts as the web view's own.
        View defaultAdContainer = container;
        float w = defaultAdContainer.getWidth();
        float h = defaultAdContainer.getHeight();
        int defaultPositionWidth = Utils.pxToDp(w);
        int defaultPositionHeight = Utils.pxToDp(h);
        int[] coord = new int[2];
        defaultAdContainer.getLocationOnScreen(coord);
        int defaultPositionX = Utils.pxToDp(coord[0]);
        int defaultPositionY = Utils.pxToDp(coord[1]);

        float webViewWidthF = webView.getWidth();
        float webViewHeightF = webView.getHeight();
        int currentPositionWidth = Utils.pxToDp(webViewWidthF);
        int currentPositionHeight = Utils.pxToDp(webViewHeightF);
        int[] location = new int[2];
        webView.getLocationOnScreen(location);
        int currentPositionX = Utils.pxToDp(location[0]);
        int currentPositionY = Utils.pxToDp(location[1]);

        // Ordinal 1 reports the current position as the default one; ordinal 2 reports it as 0,0
        // with the max size; other ordinals keep the measured web view.
        switch (EnumOrdinals.ordinal(state)) {
            case 1:
                currentPositionX = defaultPositionX;
                currentPositionY = defaultPositionY;
                currentPositionWidth = defaultPositionWidth;
                currentPositionHeight = defaultPositionHeight;
                break;
            case 2:
                currentPositionWidth = maxWidth;
                currentPositionX = 0;
                currentPositionY = 0;
                currentPositionHeight = maxHeight;
                break;
        }

        // Interstitials always report the full screen size.
        if (placement.isInterstitial()) {
            maxWidth = screenWidth;
            currentPositionWidth = maxWidth;
            defaultPositionWidth = currentPositionWidth;
            maxHeight = screenHeight;
            defaultPositionHeight = maxHeight;
            currentPositionHeight = defaultPositionHeight;
            // Default position is pinned to 0,0, but the current x and y keep the values worked
            // out above.
            defaultPositionX = 0;
            defaultPositionY = 0;
        }

        // Every injection checks isDestroyed on its own, so a bridge destroyed partway stops
        // receiving the rest of the series.
        if (!bridge.isDestroyed()) {
            VallaniaLog.log(event, "Bridge-V2 setScreenSize: width:" + screenWidth + ",height:" + screenHeight);
            bridge.webView.injectJavaScript("mraid.setScreenSize({width:" + screenWidth + ",height:" + screenHeight + "});");
        }
        if (!bridge.isDestroyed()) {
            VallaniaLog.log(event, "Bridge-V2 setMaxSize: width:" + maxWidth + ",height:" + maxHeight);
            bridge.webView.injectJavaScript("mraid.setMaxSize({width:" + maxWidth + ",height:" + maxHeight + "});");
        }
        if (!bridge.isDestroyed()) {
            VallaniaLog.log(event, "Bridge-V2 setDefaultPosition: width:" + defaultPositionWidth + ",height:" + defaultPositionHeight);
            bridge.webView.injectJavaScript("mraid.setDefaultPosition({x:" + defaultPositionX + ",y:" + defaultPositionY + ",width:" + defaultPositionWidth + ",height:" + defaultPositionHeight + "});");
        }
        // Expand properties are sent only for a raw state of 3 with updateProperties set; if
        // either dimension is not positive, both take the current size, e.g. 320x0 with a current
        // 360x640 becomes {width:360,height:640,useCustomClose:'false'}.
        if (updateProperties && state == 3) {
            VallaniaLog.log(event, "Bridge-V2 getExpandProperties: " + bridge.expandProperties);
            ExpandProperties expandProperties = bridge.expandProperties;
            if (expandProperties.height <= 0 || expandProperties.width <= 0) {
                int maxSize, screenSize;
                maxSize = currentPositionWidth;
                screenSize = currentPositionHeight;
                expandProperties.width = maxSize;
                expandProperties.height = screenSize;
            }
            if (!bridge.isDestroyed()) {
                bridge.expandProperties = expandProperties;
                VallaniaLog.log(event, "Bridge-V2 setExpandProperties: " + expandProperties.toString());
                bridge.webView.injectJavaScript("mraid.setExpandProperties(" + expandProperties.toString() + ");");
            }
        }
        if (updateProperties) {
            // The holder's state changes only when properties are updated, after the expand
            // properties and before the current position is sent.
            stateHolder.updateState(state, bridge);
        }
        if (!bridge.isDestroyed()) {
            VallaniaLog.log(event, "Bridge-V2 setCurrentPosition: width:" + currentPositionWidth + ",height:" + currentPositionHeight + ", x:" + currentPositionX + ",y:" + currentPositionY);
            bridge.webView.injectJavaScript("mraid.setCurrentPosition({x:" + currentPositionX + ",y:" + currentPositionY + ",width:" + currentPositionWidth + ",height:" + currentPositionHeight + "});");
        }
        boolean isShow = webView.isShown();
        if (!bridge.isDestroyed()) {
            VallaniaLog.log(event, "Bridge-V2 setViewable: " + isShow);
            bridge.webView.injectJavaScript("mraid.setViewable('" + (isShow ? "true" : "false") + "');");
        }
        // Exposure is 0 for a raw state of 5 or a hidden web view and 100 otherwise; the viewport
        // and visible rectangle both repeat the current position, and the occlusion rectangle is
        // all zeros.
        int ep = (state == 5 || !isShow) ? 0 : 100;
        if (!bridge.isDestroyed()) {
            String parameters = String.format(Locale.US, "{exposedPercentage: %d, viewport: {width: %d, height: %d}, visibleRectangle: {x: %d, y: %d, width: %d, height: %d, occlusionRectangle: {x: %d,y: %d,width: %d,height: %d}}}", ep, currentPositionWidth, currentPositionHeight, currentPositionX, currentPositionY, currentPositionWidth, currentPositionHeight, 0, 0, 0, 0);
            VallaniaLog.log(event, "Bridge-V2 setCurrentExposure: value " + parameters);

            bridge.webView.injectJavaScript("mraid.setExposureChange(" + parameters + ");");
        }

        // The series ends with the current orientation string and its lock flag.
        String currentAppOrientation = orientationManager.getCurrentOrientation();
        boolean locked = orientationManager.isLocked();
        if (!bridge.isDestroyed()) {
            String str = "{orientation:'" + currentAppOrientation + "',locked:" + locked + "}";
            bridge.webView.injectJavaScript("mraid.setCurrentAppOrientation(" + str + ");");
        }

    }

    public final void close(MraidBridge bridge) {
        if (isUnknownBridge(bridge)) {
            return;
        }
        // An interstitial close ignores bridge state: the dialog, if any, is closed and
        // orientation is restored.
        if (placement.isInterstitial()) {
            ExpandDialog dialog = dialogs.dialog;
            if (dialog != null) {
                dialog.close();
            }
            orientationManager.restoreOrientation();
            return;
        }

        // Ordinal 1 does nothing, 2 closes through the default-state runnable, 3 closes the given
        // expanded bridge, and any other ordinal is only logged; both closes run through the
        // executor.
        int state = EnumOrdinals.ordinal(bridge.getState());
        switch (state) {
            case 1:
                break;
            case 2:
                postToExecutor(new CloseDefaultRunnable(this));
                break;
            case 3:
                postToExecutor(new CloseExpandedRunnable(this, bridge));
                break;
            default:
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                        "MraidBridgeHandler  mraidClose bridge.getState() is unknown");
                break;
        }
    }

    /**
     * Null tasks are ignored; others are wrapped in a PostRunnable with this handler and handed to
     * the shared TaskExecutor, which is how expand, close and layout updates reach their work.
     */
    public final void postToExecutor(Runnable task) {
        if (task == null) {
            return;
        }

        PostRunnable postRunnable = new PostRunnable(this, task);
        TaskExecutor.instance.execute(postRunnable);
    }
}
