/*
 * Runs the bucket's parallelTasks in parallel mode, passing the event type and extra tasks list
 * along. A ParallelTasksFinishedCallback around the caller's resumer serves as completion action.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.rendering.model.TaskBucketParams

internal class ParallelEventTask(
    private val executor: EventDispatcher2,
    private val params: TaskBucketParams,
    private val eventType: EventType,
    private val tasks: List<*>?,
) : EventTask {

    override fun run(resumer: ContinuationResumer) {
        val params = params
        val eventType = eventType
        // This local shadows the tasks field; this.tasks below still refers to the extra list.
        val tasks = params.parallelTasks
        val resumeAction = ParallelTasksFinishedCallback(resumer)
        executor.buildAndRunTasks(tasks, ExecutionMode.Parallel, eventType, this.tasks, resumeAction)
    }
}
