package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The stages that ads go through (load, show, ...), as the ad stack reports them.
 */
class AdStageFlow private constructor(
    private val stages: MutableSharedFlow<Int>
) : Flow<Int> by stages {

    constructor() : this(MutableSharedFlow(extraBufferCapacity = 64))

    fun report(stage: Int) {
        stages.tryEmit(stage)
    }
}
