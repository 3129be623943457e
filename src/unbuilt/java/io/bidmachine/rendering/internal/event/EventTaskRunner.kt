/*
 * Runs one event action. run turns the action in eventTaskParams into a numeric code and passes
 * the target, value, animation, event type and the extra tasks list to the one handler that code
 * selects. Most codes call a method on the dispatcher taken from the executor. A few work on the
 * ViewController reached through the task executor: they launch show or hide coroutines or drive
 * its extension controller. Completion is reported through a ResumeInvoker around the caller's
 * resumer, which each branch passes on or calls itself, and the error path calls it too.
 */
package io.bidmachine.rendering.internal.event

import actions.ActionCodes
import io.bidmachine.RenderingUtils
import io.bidmachine.iab.script.ScriptMessage
import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.internal.controller.HideCoroutine
import io.bidmachine.rendering.internal.controller.ShowCoroutine
import io.bidmachine.rendering.internal.controller.ViewController
import io.bidmachine.rendering.model.EventTaskParams
import io.bidmachine.rendering.model.EventType
import io.bidmachine.util.ItemValue
import kotlinx.coroutines.launch

/**
 * Holds one action's params and event type; tasks is an untyped list that some handlers receive
 * and that code 21 reads its first item from.
 */
internal class EventTaskRunner(
    private val executor: EventDispatcher2,
    private val eventType: EventType,
    private val eventTaskParams: EventTaskParams,
    private val tasks: List<*>?,
) : EventTask {

    override fun run(resumer: ContinuationResumer) {
        val taskParams = eventTaskParams
        // Every path below must hand this on or call it, otherwise the caller's resumer is never
        // signalled and the surrounding task chain waits.
        val resumeInvoker = ResumeInvoker(resumer)
        val action = taskParams.action
        val target = taskParams.target
        val value = taskParams.value
        val animation = taskParams.animation
        val eventType = eventType
        // The taskExecutor read below is cast to ViewController.Handler by codes 8, 9, 18, 19 and
        // 21; if that cast fails, the catch block still resumes.
        val dispatcher = executor.permissionController
        val taskExecutor = dispatcher.taskExecutor
        // A code outside 0 to 25 matches no branch, so nothing runs and resumeInvoker is not
        // called in run.
        try {
            // Branches follow the ordinal of the action type
            when (ActionCodes.resolve(action)) {
                0 -> dispatcher.trackUrl(action, eventType, value, resumeInvoker)
                1 -> dispatcher.openUrl(action, eventType, value, tasks, resumeInvoker)
                2 -> dispatcher.notifyOpenUrl(action, eventType, value, tasks, resumeInvoker)
                3 -> dispatcher.hideWithAnimation(action, eventType, animation, resumeInvoker)
                4 -> dispatcher.showWithAnimation(action, eventType, animation, resumeInvoker)
                5 -> dispatcher.setIntValue(action, eventType, target, tasks, resumeInvoker)
                6 -> dispatcher.changeVolume(action, eventType, target, tasks, resumeInvoker)
                7 -> dispatcher.changeState(action, eventType, target, resumeInvoker)
                // run does not resume here itself; resumeInvoker goes into ShowCoroutine, which is
                // launched on the main dispatcher of the view controller's state scope, so run
                // returns before the show finishes.
                8 -> {
                    dispatcher.logTask(action, eventType, TargetNameMessage(target))
                    val controller = taskExecutor as ViewController.Handler
                    val viewController = controller.outer
                    val state = viewController.state
                    state.coroutineScope().launch(
                        state.dispatchers.main(),
                        block = ShowCoroutine(viewController, target, resumeInvoker, null, animation, resumeInvoker),
                    )
                }

                // Mirrors code 8 but logs with HideTargetMessage and launches HideCoroutine
                // instead.
                9 -> {
                    dispatcher.logTask(action, eventType, HideTargetMessage(target))
                    val controller = taskExecutor as ViewController.Handler
                    val viewController = controller.outer
                    val state = viewController.state
                    state.coroutineScope().launch(
                        state.dispatchers.main(),
                        block = HideCoroutine(viewController, target, resumeInvoker, null, animation, resumeInvoker),
                    )
                }

                10 -> dispatcher.updateProgress(action, eventType, target, tasks, resumeInvoker)
                11 -> dispatcher.scheduleAction(action, eventType, target, value, resumeInvoker)
                12 -> dispatcher.setVariable(action, eventType, target, value, resumeInvoker)
                13 -> dispatcher.setVisibility(action, eventType, target, value, tasks, resumeInvoker)
                14 -> dispatcher.changeActivity(action, eventType, target, resumeInvoker)
                15 -> dispatcher.handleUserAction(action, eventType, target, value, resumeInvoker)
                16 -> dispatcher.setOrientation(action, eventType, value, resumeInvoker)
                17 -> dispatcher.toggleStateGroups(action, eventType, value, resumeInvoker)
                18 -> {
                    dispatcher.logTask(action, eventType, null)
                    val controller = taskExecutor as ViewController.Handler
                    val extensionController = controller.outer.extensionController
                    // Without an extension controller there is nothing to start, so the chain is
                    // resumed at once instead of being left waiting.
                    if (extensionController != null) {
                        extensionController.startAutoClose(animation, resumeInvoker)
                    } else {
                        resumeInvoker()
                    }
                }

                19 -> {
                    dispatcher.logTask(action, eventType, null)
                    val controller = taskExecutor as ViewController.Handler
                    val extensionController = controller.outer.extensionController
                    // Same fallback as code 18: with no extension controller, resume immediately.
                    if (extensionController != null) {
                        extensionController.stopAutoClose(animation, resumeInvoker)
                    } else {
                        resumeInvoker()
                    }
                }

                // Only logs and resumes at once; no other work is done for this code.
                20 -> {
                    EventDispatcher.logDebug(RequestPermissionMessage)
                    resumeInvoker()
                }

                21 -> {
                    // The first element counts only if it is an ItemValue; a null or empty list,
                    // or another type, gives null, and that null is passed on to the message and
                    // to loadScript.
                    val itemValue = tasks?.firstOrNull() as? ItemValue
                    dispatcher.logTask(action, eventType, ScriptMessage(itemValue, 1))
                    val firstItem = EventDispatcher.firstItemOfType(tasks)
                    val controller = taskExecutor as ViewController.Handler
                    // loadScript is skipped when there is no extension controller, and resumption
                    // below does not wait for the script.
                    controller.outer.extensionController?.loadScript(itemValue, firstItem)
                    resumeInvoker()
                }

                22 -> dispatcher.handleAction(action, eventType, target, resumeInvoker)
                23 -> dispatcher.triggerAction(action, eventType, target, resumeInvoker)
                24 -> dispatcher.setLayoutParams(action, eventType, target, value, animation, resumeInvoker)
                25 -> dispatcher.setBooleanState(action, eventType, target, value, resumeInvoker)
            }
        } catch (e: Throwable) {
            // Any failure in a branch, such as a failed cast, is logged and then resumeInvoker is
            // still called so the chain moves on.
            RenderingUtils.logError(e)
            // If resuming throws as well, that second failure is swallowed and does not leave run.
            try {
                resumeInvoker()
            } catch (e: Throwable) {
                // ignore
            }
        }
    }
}
