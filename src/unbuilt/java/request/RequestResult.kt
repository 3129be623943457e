package request

/**
 * State of a request: Idle before it starts, Loading while it runs.
 */
sealed class RequestResult {
    object Idle : RequestResult()

    object Loading : RequestResult()

    /** The request was executed successfully. */
    data class RequestSuccessful(val data: RequestData) : RequestResult()

    /** The request execution failed. */
    data class RequestFailed(val error: Throwable) : RequestResult()
}
