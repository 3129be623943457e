/*
 * Status callback that ignores every request status it receives.
 */
package app.consent

import request.RequestStatus

internal class NoOpConsumer : (RequestStatus) -> Unit {
    override fun invoke(status: RequestStatus) {}
}
