package ads.loadcycle

import impression.ImpressionIdWrapper

/**
 * Result of an impression id request.
 */
internal sealed class ImpressionIdResult {

    /**
     * No impression id is available; callers must handle this as well as Success.
     */
    object Empty : ImpressionIdResult()

    data class Success(val impressionId: ImpressionIdWrapper) : ImpressionIdResult()
}
