/*
 * Saves server times, streams them and reports an estimated current server time.
 */
package servertime

import config.ActualTime

import kotlinx.coroutines.flow.MutableSharedFlow

internal interface TimeProvider {
    suspend fun saveServerTime(serverTimeMs: Long)
    fun timeFlow(): MutableSharedFlow<Long>
    fun currentTime(): ActualTime
}
