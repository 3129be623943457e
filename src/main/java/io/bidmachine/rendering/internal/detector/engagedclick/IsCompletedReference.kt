/*
 * Exposes a job's completion state as a plain function taking the job as its argument.
 */
package io.bidmachine.rendering.internal.detector.engagedclick

import kotlinx.coroutines.Job

/**
 * Reference to [Job.isCompleted].
 */
internal object IsCompletedReference {
    fun get(job: Job): Boolean =
        job.isCompleted
}
