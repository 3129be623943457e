/*
 * Opens the "url" carried by a "launchUrl" message through the supplied ExternalLinkHandler.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.EventHandler
import org.json.JSONObject

internal class LaunchUrlHandler(
    private val linkHandler: ExternalLinkHandler
) : EventHandler {
    override fun getSupportedEvents(): Set<String> {
        return setOf(
            "launchUrl"
        )
    }

    override fun getHandlerName(): String {
        return "LaunchUrlHandler"
    }

    override fun handleEvent(jsonEvent: JSONObject) {
        // getString throws JSONException if "url" is absent, and the "event" name is not checked
        // before opening.
        val url = jsonEvent.getString("url")
        linkHandler.open(url)
    }
}
