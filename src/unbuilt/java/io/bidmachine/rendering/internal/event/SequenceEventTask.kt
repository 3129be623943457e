/*
 * Entry point for one task bucket. If the state group controller rejects the bucket's stateGroup,
 * nothing runs and the caller is resumed at once. Otherwise three sub-tasks built from the same
 * params run in sequence mode: parallel tasks, mode tasks, then other parallel tasks. A
 * SequenceFinishedCallback wraps the resumer for when the sequence ends.
 */
package io.bidmachine.rendering.internal.event

import io.bidmachine.rendering.internal.EventTask
import io.bidmachine.rendering.model.EventType
import io.bidmachine.rendering.model.ExecutionMode
import io.bidmachine.rendering.model.TaskBucketParams

internal class SequenceEventTask(
    private val executor: EventDispatcher2,
    private val params: TaskBucketParams,
    private val eventType: EventType,
    private val tasks: List<*>?,
) : EventTask {

    override fun run(resumer: ContinuationResumer) {
        val params = params
        val eventType = eventType
        val executor = executor
        // Resuming before the early return keeps the caller from waiting on a bucket that is
        // skipped.
        if (!executor.stateGroupController.isAllowed(params.stateGroup)) {
            resumer.resume()
            return
        }

        val parallelTask = ParallelEventTask(executor, params, eventType, tasks)
        val otherParallelTask = OtherParallelEventTask(executor, params, eventType, tasks)
        val modeTask = ModeEventTask(executor, params, eventType, tasks)
        // List order sets run order under sequence mode, so modeTasks sit between the two parallel
        // groups.
        val taskList = listOf(parallelTask, modeTask, otherParallelTask)

        val resumeAction = SequenceFinishedCallback(resumer)
        executor.runTasks(ExecutionMode.Sequence, taskList, resumeAction)
    }
}
