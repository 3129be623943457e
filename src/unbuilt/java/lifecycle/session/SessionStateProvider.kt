/*
 * Declares a stream of RelayState values for observers of the relay.
 */
package lifecycle.session

import kotlinx.coroutines.flow.Flow

interface SessionStateProvider {
    val states: Flow<RelayState>
}
