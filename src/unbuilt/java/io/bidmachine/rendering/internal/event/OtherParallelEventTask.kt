/*
 * Runs the bucket's otherTasks always in parallel mode, ignoring the mode stored in the params.
 * The extra tasks list is passed along, with an OtherTasksFinishedCallback around the caller's
 * resumer as completion action.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.rendering.model.TaskBucketParams

internal class OtherParallelEventTask(
    private val executor: EventDispatcher2,
    private val params: TaskBucketParams,
    private val eventType: EventType,
    private val tasks: List<*>?,
) : EventTask {

    override fun run(resumer: ContinuationResumer) {
        val params = params
        val eventType = eventType
        // This local shadows the tasks field; this.tasks below still refers to the extra list.
        val tasks = params.otherTasks
        val resumeAction = OtherTasksFinishedCallback(resumer)
        executor.buildAndRunTasks(tasks, ExecutionMode.Parallel, eventType, this.tasks, resumeAction)
    }
}
