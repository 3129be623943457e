/*
 * Runs the bucket's modeTasks under the execution mode stored in the same params. The event type
 * and the extra tasks list are passed along, and a ModeTasksFinishedCallback around the caller's
 * resumer is the completion action.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.TaskBucketParams

internal class ModeEventTask(
    private val executor: EventDispatcher2,
    private val params: TaskBucketParams,
    private val eventType: EventType,
    private val tasks: List<*>?,
) : EventTask {

    override fun run(resumer: ContinuationResumer) {
        val params = params
        val eventType = eventType
        // This local shadows the tasks field, so this.tasks below is the separate extra list, not
        // modeTasks.
        val tasks = params.modeTasks
        val mode = params.mode
        val resumeAction = ModeTasksFinishedCallback(resumer)
        executor.buildAndRunTasks(tasks, mode, eventType, this.tasks, resumeAction)
    }
}
