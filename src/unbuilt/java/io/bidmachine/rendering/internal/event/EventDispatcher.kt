/*
 * Carries out the individual tasks an ad event triggers, such as tracking or opening a URL,
 * showing or hiding the ad, changing an element's layout, orientation, variables, mute,
 * visibility, progress and schedules. Each invoke method takes a task id and event type that are
 * used only for logging, checks its own parameters, logs the task, and passes the work to the
 * RenderController reached through the executor. Many of them launch the controller call on the ad
 * state's coroutine scope and call completed right after launching, so completion does not mean
 * the work has finished. When parameters are missing or invalid, the method logs them through
 * logMissingParams and still calls completed, so the caller's task chain keeps going.
 */
package io.bidmachine.rendering.internal.event

import android.text.TextUtils
import io.bidmachine.DebugLogger
import io.bidmachine.UserAgentManager
import io.bidmachine.iab.utils.ClickOptions
import io.bidmachine.rendering.RepositoryProvider
import io.bidmachine.rendering.internal.AnchorParser
import io.bidmachine.rendering.internal.HideListener
import io.bidmachine.rendering.internal.LayoutChangeAction
import io.bidmachine.rendering.internal.LayoutParamsApplier
import io.bidmachine.rendering.internal.ShowListener
import io.bidmachine.rendering.internal.controller.RenderController
import io.bidmachine.rendering.internal.controller.UrlOpenListener
import io.bidmachine.rendering.model.Anchor
import io.bidmachine.rendering.model.CustomData
import io.bidmachine.rendering.model.ElementLayoutParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.animation.Animation
import io.bidmachine.rendering.model.animation.effect.ChangeLayoutEffect
import io.bidmachine.rendering.utils.MainThreadRunner
import io.bidmachine.rendering.utils.NetworkRequest
import io.bidmachine.rendering.utils.OrientationParser
import io.bidmachine.rendering.utils.UriLauncher
import io.bidmachine.util.ContextUtils
import io.bidmachine.util.RequestError
import kotlinx.coroutines.launch

/**
 * The constructor takes the concrete RenderController.EventTaskExecutorImpl, and every invoke
 * method casts taskExecutor back to that type to reach the controller, the ad state and the
 * context.
 */
internal class EventDispatcher(
    eventTaskExecutor: RenderController.EventTaskExecutorImpl,
    @JvmField val sourceName: String,
) {

    /**
     * Typed as the EventTaskExecutor interface, but it always holds the constructor's
     * EventTaskExecutorImpl. If a different implementation is ever assigned here, every `as
     * RenderController.EventTaskExecutorImpl` cast in this class will throw.
     */
    @JvmField
    val taskExecutor: EventTaskExecutor = eventTaskExecutor

    /**
     * Builds a readable log line for a task, and returns before building anything when debug
     * logging is off, so the extra lambda is never evaluated in that case. Ids 1 to 26 map to
     * names; any other id throws when logging is enabled, so a new task id must be added to this
     * table.
     */
    fun logTask(taskId: Int, eventType: EventType, extra: (() -> String)?) {
        if (!DebugLogger.isEnabled) return
        val taskName = when (taskId) {
            1 -> "track"
            2 -> "open"
            3 -> "notify_open"
            4 -> "skip"
            5 -> "close"
            6 -> "mute"
            7 -> "unmute"
            8 -> "repeat"
            9 -> "show"
            10 -> "hide"
            11 -> "progress"
            12 -> "schedule"
            13 -> "start"
            14 -> "lock_visibility"
            15 -> "unlock_visibility"
            16 -> "simulate_click"
            17 -> "open_privacy_sheet"
            18 -> "toggle_state_groups"
            19 -> "expand"
            20 -> "collapse"
            21 -> "request_permission"
            22 -> "report_click"
            23 -> "play"
            24 -> "pause"
            25 -> "change_layout"
            26 -> "change_activity"
            else -> throw NullPointerException()
        }

        // Example: task 2 with extra "target_url - u" gives "Event - <type name> (source -
        // <sourceName>), Task - open (target_url - u)".
        var message = "Event - ${eventType.name} (source - $sourceName), Task - $taskName"
        if (extra != null) {
            message = "$message (${extra()})"
        }

        DebugLogger.log("Event", message, false)
    }

    /**
     * Fires a request at a tracking URL, adding a User-Agent header when one can be obtained. A
     * null or blank URL is only logged as missing, and the method still completes.
     */
    fun invokeTrackUrl(taskId: Int, eventType: EventType, url: String?, completed: () -> Unit) {
        val urlString = url?.toString()
        if (urlString == null || urlString.isBlank()) {
            logMissingParams(taskId, eventType, "track url")
            completed()
            return
        }
        logTask(taskId, eventType) { "target_url - $urlString" }

        val headers = HashMap<String, String>()
        val params = HashMap<String, String>()
        val contextHolder = RepositoryProvider.contextHolder
        // Without a context holder there is no user agent, and the request is sent with no headers
        // at all.
        val userAgent = if (contextHolder != null) UserAgentManager.getUserAgent(contextHolder.context) else null
        if (!TextUtils.isEmpty(userAgent)) {
            headers["User-Agent"] = userAgent!!
        }
        // Both headers and params are new HashMaps; params stays empty and headers holds at most
        // the User-Agent entry.
        val request = NetworkRequest<Any?>(urlString, headers, params, null, null)

        // Replace any pending task of the request before running it on the default task manager
        val taskManager = NetworkRequest.DISPATCHER
        val currentTaskManager = request.taskManager
        val currentTask = request.requestTask
        // Any task the request already holds is cancelled on its own manager before the request is
        // moved onto DISPATCHER, so the request is not left with a second queued task.
        if (currentTaskManager != null && currentTask != null) {
            currentTaskManager.cancel(currentTask)
        }
        request.requestTask = null
        request.taskManager = taskManager
        // RequestTask is an inner class, so each task is bound to this request instance; it is
        // stored on the request before it is queued.
        val task = request.RequestTask()
        request.requestTask = task
        try {
            taskManager.execute(task)
        } catch (e: Throwable) {
            // A Throwable thrown while queuing does not propagate to the caller; it is wrapped in
            // a RequestError and reported through the request's own error path.
            request.notifyError(RequestError(e))
        }
        // completed runs as soon as the request is queued, or after a failed queue has been
        // reported through notifyError. It never waits for the response.
        completed()
    }

    /**
     * Asks the controller to simulate a click on the element with the given id, passing data as
     * the first ClickOptions argument. The click runs in a coroutine and completed is called right
     * after the launch.
     */
    fun invokeUserAction(taskId: Int, eventType: EventType, id: String?, data: String?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_id - $id" }
        val clickOptions = ClickOptions(data?.toString(), null, null)
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.simulateClick(id, clickOptions)
        }
        completed()
    }

    /**
     * Calls controller.play(name) inside a coroutine on the ad state's scope and context. A null
     * name is not checked here and is passed through unchanged.
     */
    fun invokeHandleAction(taskId: Int, eventType: EventType, name: String?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_info - $name" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.play(name)
        }
        completed()
    }

    /**
     * Calls controller.pause(name) inside a coroutine on the ad state's scope and context, and
     * completes immediately after the launch.
     */
    fun invokeTriggerAction(taskId: Int, eventType: EventType, name: String?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_name - $name" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.pause(name)
        }
        completed()
    }

    /**
     * Opens a URL that comes from url or, when url is blank, from the first option. Before
     * launching, the presentation, if one exists, is prepared for leaving the ad. The
     * UrlOpenListener carries the controller, the source name and any CustomData so the result can
     * be reported back. completed is called right after the launch is requested, whatever the
     * outcome.
     */
    fun invokeOpenUrl(taskId: Int, eventType: EventType, url: String?, options: List<*>?, completed: () -> Unit) {
        // Example: with url null and options [42, data], resolveValue returns "42".
        val urlValue = resolveValue(url, options)

        if (urlValue == null || urlValue.isBlank()) {
            logMissingParams(taskId, eventType, "open url")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_url - $urlValue" }
        val customData = resolveCustomData(options)

        val executor = taskExecutor as RenderController.EventTaskExecutorImpl
        val source = sourceName
        val controller = executor.controller
        controller.presentation?.prepareForUrlOpen()
        UriLauncher.openUrl(executor.context, urlValue, UrlOpenListener(controller, source, customData))
        completed()
    }

    /**
     * Runs the same steps as invokeOpenUrl; only the label written to the missing-parameter log is
     * different.
     */
    fun invokeNotifyOpen(taskId: Int, eventType: EventType, url: String?, options: List<*>?, completed: () -> Unit) {
        val urlValue = resolveValue(url, options)

        if (urlValue == null || urlValue.isBlank()) {
            logMissingParams(taskId, eventType, "notify open url")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_url - $urlValue" }
        val customData = resolveCustomData(options)

        val executor = taskExecutor as RenderController.EventTaskExecutorImpl
        val source = sourceName
        val controller = executor.controller
        controller.presentation?.prepareForUrlOpen()
        UriLauncher.openUrl(executor.context, urlValue, UrlOpenListener(controller, source, customData))
        completed()
    }

    /**
     * Notifies every ShowListener among the primary elements, secondary elements, components and
     * the root element, posting each onShow through MainThreadRunner, and then asks the
     * presentation to show. An object that safeCast does not return as a ShowListener is skipped.
     */
    fun invokeShowWithAnimation(taskId: Int, eventType: EventType, animation: Animation?, completed: () -> Unit) {
        logTask(taskId, eventType, null)
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        for (element in controller.primaryElements) {
            val listener = ContextUtils.safeCast(ShowListener::class.java, element)
            if (listener != null) {
                // Each lambda captures its own listener value from this iteration, so every posted
                // call reaches a different listener.
                MainThreadRunner.run { listener.onShow() }
            }
        }
        for (element in controller.secondaryElements) {
            val listener = ContextUtils.safeCast(ShowListener::class.java, element)
            if (listener != null) {
                MainThreadRunner.run { listener.onShow() }
            }
        }
        for (component in controller.components) {
            val listener = ContextUtils.safeCast(ShowListener::class.java, component)
            if (listener != null) {
                MainThreadRunner.run { listener.onShow() }
            }
        }
        val rootListener = ContextUtils.safeCast(ShowListener::class.java, controller.rootElement())
        if (rootListener != null) {
            MainThreadRunner.run { rootListener.onShow() }
        }
        // Completion is handed to presentation.show, so in that case the caller's chain waits for
        // the presentation. With no presentation it completes at once.
        val presentation = controller.presentation
        if (presentation != null) {
            presentation.show(animation, completed)
        } else {
            completed()
        }
    }

    /**
     * Mirror of invokeShowWithAnimation. It posts onHide to every HideListener in the same four
     * groups, then passes completion to presentation.hide, or completes at once when there is no
     * presentation.
     */
    fun invokeHideWithAnimation(taskId: Int, eventType: EventType, animation: Animation?, completed: () -> Unit) {
        logTask(taskId, eventType, null)
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        for (element in controller.primaryElements) {
            val listener = ContextUtils.safeCast(HideListener::class.java, element)
            if (listener != null) {
                MainThreadRunner.run { listener.onHide() }
            }
        }
        for (element in controller.secondaryElements) {
            val listener = ContextUtils.safeCast(HideListener::class.java, element)
            if (listener != null) {
                MainThreadRunner.run { listener.onHide() }
            }
        }
        for (component in controller.components) {
            val listener = ContextUtils.safeCast(HideListener::class.java, component)
            if (listener != null) {
                MainThreadRunner.run { listener.onHide() }
            }
        }
        val rootListener = ContextUtils.safeCast(HideListener::class.java, controller.rootElement())
        if (rootListener != null) {
            MainThreadRunner.run { rootListener.onHide() }
        }
        val presentation = controller.presentation
        if (presentation != null) {
            presentation.hide(animation, completed)
        } else {
            completed()
        }
    }

    /**
     * Parses a constraint string into ElementLayoutParams, finds the named element, and applies
     * the parameters either instantly or through the layout animator. A null or blank string means
     * "revert to the element's model layout". Some early exits (unknown element, no view,
     * unchanged parameters) call completed; otherwise completion goes through LayoutChangeAction.
     */
    fun invokeSetLayoutParams(
        taskId: Int,
        eventType: EventType,
        elementName: String?,
        elementLayoutParams: String?,
        animation: Animation?,
        completed: () -> Unit,
    ) {
        // The raw value is converted with a null default, so an input that cannot be converted is
        // treated like an absent one.
        val layoutParamsString: String? = ContextUtils.STRING_CONVERTER.convert(elementLayoutParams, null)
        var layoutParams: ElementLayoutParams?

        if (layoutParamsString != null && !layoutParamsString.isBlank()) {
            if (layoutParamsString.isBlank()) {
                layoutParams = null
            } else {
                // Every side not named in the string keeps these defaults: no anchor and a value
                // of 0.
                var leftAnchor: Anchor? = null
                var topAnchor: Anchor? = null
                var rightAnchor: Anchor? = null
                var bottomAnchor: Anchor? = null
                var centerXAnchor: Anchor? = null
                var centerYAnchor: Anchor? = null
                var width = 0f
                var height = 0f
                var widthMultiplier = 0f
                var heightMultiplier = 0f
                var leftOffset = 0f
                var topOffset = 0f
                var rightOffset = 0f
                var bottomOffset = 0f
                var centerXOffset = 0f
                var centerYOffset = 0f

                // Constraints look like "side=value" and are separated by ';'
                for (constraint in layoutParamsString.split(';')) {
                    // A constraint for which splitOnce returns null is logged and skipped; the
                    // remaining constraints are still parsed.
                    val constraintPair = ContextUtils.splitOnce(constraint, '=')
                    if (constraintPair == null) {
                        DebugLogger.log("ElementLayoutParamsParser", "Invalid constraint - %s", true, constraint)
                        continue
                    }
                    // Only the side name is lowercased and trimmed, so "CenterX " matches
                    // "centerx". The expression is not trimmed.
                    val side = constraintPair.first.lowercase().trim()
                    val expression = constraintPair.second
                    if (side.isBlank() || expression.isBlank()) {
                        DebugLogger.log("ElementLayoutParamsParser", "Invalid constraint params - %s", true, constraint)
                        continue
                    }

                    // A plain number becomes the offset directly, with no anchor and a multiplier
                    // of 0. For example, "width=120" gives width 120.
                    var offset = ContextUtils.toFloat(expression)
                    var multiplier = 0f
                    var anchorElement: String? = null
                    var anchorSide: String? = null
                    if (offset == null) {
                        // Split the expression into tokens, each operator starting a new token
                        val operators = arrayOf('+', '-', '*')
                        // Example: "parent.left+10" gives the tokens ["parent.left", "+10"].
                        // "other.bottom*2-4" gives ["other.bottom", "*2", "-4"]. For "*0.5", the
                        // first token is an empty string, which the loop below ignores.
                        val tokens = ArrayList<String>()
                        var tokenStart = 0
                        for ((index, char) in expression.withIndex()) {
                            if (char in operators) {
                                tokens.add(expression.substring(tokenStart, index))
                                if (index > tokenStart) {
                                    tokenStart = index
                                }
                            }
                        }
                        tokens.add(expression.substring(tokenStart, expression.length))

                        for (token in tokens) {
                            if (token.startsWith('*')) {
                                // The text after '*' is parsed as the multiplier. If it cannot be
                                // parsed, the multiplier is 0.
                                multiplier = ContextUtils.toFloat(token.substring(1, token.length)) ?: 0f
                                continue
                            }
                            // A token with no leading operator is taken as an "element.side"
                            // reference. A token without '.' is ignored, and when there are
                            // several references the last one wins.
                            if (!token.startsWith('+') && !token.startsWith('-')) {
                                // "element.side" reference
                                if (token.contains('.')) {
                                    val anchorPair = ContextUtils.splitOnce(token, '.')
                                    if (anchorPair != null) {
                                        anchorElement = anchorPair.first
                                        anchorSide = anchorPair.second
                                    }
                                }
                                continue
                            }
                            // A signed token is parsed with its sign, so "-4" gives -4. A later
                            // offset token overwrites an earlier one, and an unparseable token
                            // leaves null.
                            offset = ContextUtils.toFloat(token.substring(0, token.length))
                        }
                    }
                    // No parsable offset means an offset of 0, for example "left=parent.left".
                    val resolvedOffset = offset ?: 0f

                    // Anchor sides take the anchor and offset and ignore the multiplier. Width and
                    // height take the offset as a fixed size plus the multiplier and ignore any
                    // anchor. If a side appears more than once, its last constraint wins; an
                    // unknown side is logged and skipped.
                    when (side) {
                        "bottom" -> {
                            bottomAnchor = AnchorParser.create(anchorSide, anchorElement)
                            bottomOffset = resolvedOffset
                        }
                        "height" -> {
                            height = resolvedOffset
                            heightMultiplier = multiplier
                        }
                        "top" -> {
                            topAnchor = AnchorParser.create(anchorSide, anchorElement)
                            topOffset = resolvedOffset
                        }
                        "left" -> {
                            leftAnchor = AnchorParser.create(anchorSide, anchorElement)
                            leftOffset = resolvedOffset
                        }
                        "right" -> {
                            rightAnchor = AnchorParser.create(anchorSide, anchorElement)
                            rightOffset = resolvedOffset
                        }
                        "width" -> {
                            width = resolvedOffset
                            widthMultiplier = multiplier
                        }
                        "centerx" -> {
                            centerXAnchor = AnchorParser.create(anchorSide, anchorElement)
                            centerXOffset = resolvedOffset
                        }
                        "centery" -> {
                            centerYAnchor = AnchorParser.create(anchorSide, anchorElement)
                            centerYOffset = resolvedOffset
                        }
                        else -> DebugLogger.log("ElementLayoutParamsParser", "Unsupported SourceAnchor - %s", true, side)
                    }
                }

                layoutParams = ElementLayoutParams(
                    width, height, widthMultiplier, heightMultiplier,
                    leftAnchor, topAnchor, rightAnchor, bottomAnchor, centerXAnchor, centerYAnchor,
                    leftOffset, topOffset, rightOffset, bottomOffset, centerXOffset, centerYOffset,
                    0,
                )
            }
            if (layoutParams == null) {
                logMessageDebug { "Unable to parse layout_params <$layoutParamsString>" }
                completed()
                return
            }
        } else {
            // An absent or blank string leaves layoutParams null, and below it is replaced by the
            // element's model parameters.
            layoutParams = null
        }

        // The log shows the raw string and not the parsed result, so a side that was skipped still
        // appears in it.
        logTask(taskId, eventType) { "target_name - $elementName, layout_params - $layoutParamsString" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        // Primary elements are searched first and then secondary ones. The list where the element
        // is found is kept as siblings and passed to LayoutParamsApplier.
        var siblings = controller.primaryElements
        var element = RenderController.findElement(elementName, siblings)
        if (element == null) {
            siblings = controller.secondaryElements
            element = RenderController.findElement(elementName, siblings)
        }
        // An unknown element name is not logged; the task just completes with no change.
        if (element == null) {
            completed()
            return
        }
        val layoutController = controller.layoutController()
        // A bound reference to the root's layout listener, taken now and invoked later through
        // LayoutChangeAction.
        val onLayoutChanged = controller.rootElement().layoutListener::onLayoutChanged
        val view = element.view()
        // An element without a view has nothing to lay out, so the task completes at once.
        if (view == null) {
            completed()
            return
        }
        if (layoutParams == null) {
            layoutParams = element.model().layoutParams
        }
        // When the target already equals the element's current parameters, nothing is applied and
        // the task completes. This relies on ElementLayoutParams equality.
        if (layoutParams == element.currentLayoutParams()) {
            completed()
            return
        }
        val applier = LayoutParamsApplier(layoutParams, element, siblings)
        val animator = layoutController.layoutAnimator
        // From here on, completed is reached only through this action, whether it runs directly or
        // from the animator.
        val action = LayoutChangeAction(applier, view, completed, onLayoutChanged)
        // Any animation the animator is running on this view is cancelled before the new change
        // starts.
        animator.cancelAnimation(view)
        if (animation == null) {
            action.invoke()
            return
        }
        val config = animation.config
        val effects = animation.effects
        // The animation is used only if it has at least one ChangeLayoutEffect; otherwise the
        // change is applied instantly.
        if (effects.firstOrNull { it is ChangeLayoutEffect } == null) {
            action.invoke()
            return
        }
        // The animated change runs on the animator's own scope and dispatcher, and receives the
        // action and the applier so it can finish the layout.
        animator.scope.launch(animator.dispatcher) {
            animator.animateLayoutChange(view, config, effects, action, applier)
        }
    }

    /**
     * Parses an orientation value and passes it to the presentation. A blank value and an
     * unparseable value are both logged as a missing "value". Without a presentation the task only
     * completes.
     */
    fun invokeSetOrientation(taskId: Int, eventType: EventType, value: String?, completed: () -> Unit) {
        val valueString = value?.toString()

        if (valueString == null || valueString.isBlank()) {
            logMissingParams(taskId, eventType, "value")
            completed()
            return
        }

        val newOrientationState = OrientationParser.parse(valueString)

        if (newOrientationState == null) {
            logMissingParams(taskId, eventType, "value")
            completed()
            return
        }

        logTask(taskId, eventType) { "value - $valueString" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        controller.presentation?.setOrientation(newOrientationState)
        completed()
    }

    /**
     * Sets a controller variable. The value must not be blank, but name is not checked and may be
     * null. The update runs in a coroutine and completion does not wait for it.
     */
    fun invokeSetVariable(taskId: Int, eventType: EventType, name: String?, value: String?, completed: () -> Unit) {
        val valueString = value?.toString()

        if (valueString == null || valueString.isBlank()) {
            logMissingParams(taskId, eventType, "value")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_name - $name, target_value - $valueString" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.setVariable(name, valueString)
        }
        completed()
    }

    /**
     * The first option, when present and convertible to Int, is passed to mute as a second
     * argument; otherwise null is passed. name is not checked here.
     */
    fun invokeMute(taskId: Int, eventType: EventType, name: String?, options: List<*>?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_name - $name" }
        val valueInt: Int? = options?.firstOrNull()?.let { ContextUtils.INT_CONVERTER.convert(it, null) }

        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.mute(name, valueInt)
        }
        completed()
    }

    /**
     * The value must convert to a Boolean, or the task is logged as missing "activity value" and
     * completes. The Boolean and columnName go to controller.changeActivity.
     */
    fun invokeSetBooleanState(taskId: Int, eventType: EventType, columnName: String?, value: String?, completed: () -> Unit) {
        val valueBoolean = ContextUtils.toBoolean(value)

        if (valueBoolean == null) {
            logMissingParams(taskId, eventType, "activity value")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_info - $columnName" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.changeActivity(columnName, valueBoolean)
        }
        completed()
    }

    /**
     * value is tried first. If it does not convert to a Boolean, the first option is tried, and
     * the task fails only when neither converts.
     */
    fun invokeSetVisibility(taskId: Int, eventType: EventType, elementName: String?, value: String?, options: List<*>?, completed: () -> Unit) {
        var visibilityValue = ContextUtils.toBoolean(value)
        if (visibilityValue == null && options != null && options.isNotEmpty()) {
            visibilityValue = ContextUtils.toBoolean(options[0])
        }

        if (visibilityValue == null) {
            logMissingParams(taskId, eventType, "visibility value")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_name - $elementName, visibility - $visibilityValue" }
        // The var is copied to a non-null val because a captured local var cannot be smart-cast
        // inside the coroutine lambda.
        val isVisible: Boolean = visibilityValue
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.setVisibility(elementName, isVisible)
        }
        completed()
    }

    /**
     * Unlike most tasks here, the toggle runs synchronously on controller.stateGroups.value before
     * completed is called.
     */
    fun invokeToggleStateGroups(taskId: Int, eventType: EventType, stateId: String?, completed: () -> Unit) {
        val stateIdString = stateId?.toString()

        if (stateIdString == null || stateIdString.isBlank()) {
            logMissingParams(taskId, eventType, "state groups value")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_value - $stateIdString" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        controller.stateGroups.value.toggle(stateIdString)
        completed()
    }

    /**
     * Mirror of invokeMute: the optional first option is converted to an Int, or null is passed,
     * and the call goes to controller.unmute.
     */
    fun invokeUnmute(taskId: Int, eventType: EventType, name: String?, options: List<*>?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_name - $name" }
        val valueInt: Int? = options?.firstOrNull()?.let { ContextUtils.INT_CONVERTER.convert(it, null) }

        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.unmute(name, valueInt)
        }
        completed()
    }

    /**
     * Expects options[0] as the maximum in milliseconds and options[1] as the current position in
     * milliseconds. Fewer than two options fail. No task log is written when the call succeeds.
     */
    fun invokeProgress(taskId: Int, eventType: EventType, elementName: String?, options: List<*>?, completed: () -> Unit) {
        if (options == null || options.size < 2) {
            logMissingParams(taskId, eventType, "progress parameters")
            completed()
            return
        }

        // A value that cannot be converted becomes Long.MIN_VALUE, so it always fails the range
        // check below.
        val maxProgressMs = ContextUtils.toLong(options[0]) ?: Long.MIN_VALUE
        val currentProgressMs = ContextUtils.toLong(options[1]) ?: Long.MIN_VALUE

        // The maximum must be at least 1, which also keeps the division below from dividing by
        // zero. The current value must not be negative.
        if (maxProgressMs < 1 || currentProgressMs < 0) {
            logMissingParams(taskId, eventType, "maxProgressMs, currentProgressMs")
            completed()
            return
        }

        // Multiplying by 100f first makes the division floating point. Example: max 30000 and
        // current 7500 give 7500 * 100 / 30000 = 25.0.
        val completedPercentage = currentProgressMs * 100f / maxProgressMs
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.updateProgress(elementName, maxProgressMs, currentProgressMs, completedPercentage)
        }
        completed()
    }

    /**
     * A null or unparseable value becomes Long.MIN_VALUE and is rejected, as is any negative
     * number. Example: "1500" schedules 1500, and "0" is accepted.
     */
    fun invokeSchedule(taskId: Int, eventType: EventType, elementName: String?, value: String?, completed: () -> Unit) {
        val schedule = value?.let { ContextUtils.toLong(it) } ?: Long.MIN_VALUE

        if (schedule < 0) {
            logMissingParams(taskId, eventType, "schedule time")
            completed()
            return
        }

        logTask(taskId, eventType) { "target_name - $elementName, schedule - $schedule" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.schedule(elementName, schedule)
        }
        completed()
    }

    /**
     * Calls controller.repeat(elementName) in a coroutine. The element name is not checked here.
     */
    fun invokeRepeat(taskId: Int, eventType: EventType, elementName: String?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_status - $elementName" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.repeat(elementName)
        }
        completed()
    }

    /**
     * Calls controller.unlockVisibility(elementName) in a coroutine and completes right after the
     * launch.
     */
    fun invokeUnlockVisibility(taskId: Int, eventType: EventType, elementName: String?, completed: () -> Unit) {
        logTask(taskId, eventType) { "target_name - $elementName" }
        val controller = (taskExecutor as RenderController.EventTaskExecutorImpl).controller
        val adState = controller.adState
        adState.scope().launch(adState.contextProvider.context()) {
            controller.unlockVisibility(elementName)
        }
        completed()
    }

    companion object {

        /**
         * Returns the first CustomData anywhere in the list, not only at index 0. A null list, or
         * a list with no CustomData, gives null.
         */
        @JvmStatic
        fun resolveCustomData(customData: List<*>?): CustomData? {
            return customData?.filterIsInstance<CustomData>()?.firstOrNull()
        }

        /**
         * Falls back to the first option's toString only when value is null or blank and the list
         * is not empty. Example: value " " with options ["x"] returns "x"; value "a" returns "a"
         * whatever the options are.
         */
        @JvmStatic
        fun resolveValue(value: Any?, customData: List<*>?): String? {
            val valueString = value?.toString()
            return if ((valueString == null || valueString.isBlank()) && customData != null && customData.isNotEmpty()) {
                customData[0].toString()
            } else {
                valueString
            }
        }

        /**
         * Example output: "Missing one of required parameters (value) for task with id 3 for event
         * with type <name>".
         */
        @JvmStatic
        fun logMissingParams(taskId: Int, eventType: EventType, paramName: String) {
            if (!DebugLogger.isEnabled) return

            logMessageDebug { "Missing one of required parameters (${paramName}) for task with id $taskId for event with type ${eventType.name}" }
        }

        /**
         * The message lambda is evaluated only when debug logging is enabled, so callers can build
         * strings inside it without cost when logging is off.
         */
        @JvmStatic
        fun logMessageDebug(message: () -> String) {
            if (!DebugLogger.isEnabled) return

            DebugLogger.log("Event", message(), true)
        }
    }
}
