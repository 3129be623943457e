/*
 * Turns an "issueReward" message from JavaScript into an emission on a shared flow that Kotlin
 * code collects. handleEvent logs and ignores any other event name; otherwise it launches a
 * coroutine on the given scope to emit Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.defaultScope
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.EventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

internal class IssueRewardEventHandler(
    private val scope: CoroutineScope = defaultScope()
) : EventHandler {
    override fun getSupportedEvents(): Set<String> = setOf("issueReward")
    override fun getHandlerName(): String = "IssueRewardEventHandler"

    /**
     * With no replay or buffer, an emission made while nobody is collecting is dropped, and emit
     * suspends until current collectors take it.
     */
    private val events = MutableSharedFlow<Unit>()
    val eventFlow: SharedFlow<Unit> = events.asSharedFlow()

    override fun handleEvent(jsonEvent: JSONObject) {
        val event = jsonEvent.getString("event")
        if (event != getSupportedEvents().first()) {
            MolocoLogger.debug(
                getHandlerName(),
                "Event not supported: ${jsonEvent.getString("event")}",
            )
            return
        }

        MolocoLogger.debug(getHandlerName(), "issueReward event received from JavaScript")

        // Notify collectors that a reward should be issued
        scope.launch {
            events.emit(Unit)
        }
    }
}
