/*
 * Estimates the current server time from one saved anchor: the server time plus the uptime and
 * wall clock readings taken at save time. saveServerTime commits all three to shared preferences,
 * then emits the server time in seconds to a flow that replays the latest value. currentTime reads
 * them back and adds the uptime elapsed since the save, unless the clocks' offset shifted past the
 * leeway or uptime went backwards. In that case it returns the saved time unadvanced, with the
 * flag false.
 */
package servertime

import android.content.Context
import android.os.SystemClock

import config.ActualTime

import dispatchers.ConfigDispatchers

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.flow.MutableSharedFlow

import preferences.Preferences

internal class PrefsTimeProvider(
    private val wallClockProvider: () -> Long = { System.currentTimeMillis() },
    private val uptimeClockProvider: () -> Long = { SystemClock.elapsedRealtime() },
    context: Context
) : TimeProvider {

    private val prefs: Preferences = Preferences(
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE),
        ConfigDispatchers.io
    )

    private val timeEvents: MutableSharedFlow<Long> = MutableSharedFlow(replay = 1)

    override suspend fun saveServerTime(serverTimeMs: Long) {
        val timeSinceReboot = uptimeClockProvider()
        val timestamp: Long = wallClockProvider()

        prefs.store.sharedPreferences.edit().apply {
            putLong(SERVER_TIME_MS, serverTimeMs)
            putLong(TIME_SINCE_REBOOT_MS, timeSinceReboot)
            putLong(TIMESTAMP_MS, timestamp)
        }.commit()

        timeEvents.emit(TimeUnit.MILLISECONDS.toSeconds(serverTimeMs))
    }

    override fun timeFlow(): MutableSharedFlow<Long> = timeEvents

    override fun currentTime(): ActualTime {
        // Without all three keys the result is 0 seconds with the flag false.
        val record = readRecord() ?: return ActualTime(0L, false)

        val anchorServerTimeMs = record.serverTimeMillis
        val anchorTimeSinceRebootMs = record.uptimeMillis
        val currentTimeSinceRebootMs = uptimeClockProvider()

        // Wall clock minus uptime at save and now should match, e.g. 1,000,000 - 400,000 and
        // 1,005,000 - 405,000 both give 600,000; a reboot or wall clock change breaks this.
        val totalTimeSinceRebootMs = record.wallClockMillis - anchorTimeSinceRebootMs
        val totalUptimeTimeSinceRebootMs = wallClockProvider() - currentTimeSinceRebootMs

        // Uptime is only trusted while wall clock and uptime keep the offset they had at save time
        val hasRebooted = Math.abs(totalTimeSinceRebootMs - totalUptimeTimeSinceRebootMs) > LEEWAY_MS ||
            currentTimeSinceRebootMs < anchorTimeSinceRebootMs

        val calculatedServerTime = if (hasRebooted) {
            anchorServerTimeMs
        } else {
            // E.g. an anchor of 50,000 ms with uptime going from 400,000 to 405,000 gives 55,000
            // ms, returned as 55 seconds.
            val elapsedMs = currentTimeSinceRebootMs - anchorTimeSinceRebootMs
            anchorServerTimeMs + elapsedMs
        }

        return ActualTime(TimeUnit.MILLISECONDS.toSeconds(calculatedServerTime), !hasRebooted)
    }

    private fun readRecord(): Snapshot? {
        val hasAll = prefs.getLong(SERVER_TIME_MS).isSet() &&
            prefs.getLong(TIME_SINCE_REBOOT_MS).isSet() &&
            prefs.getLong(TIMESTAMP_MS).isSet()

        if (!hasAll) return null

        return Snapshot(
            serverTimeMillis = prefs.longPreference(0L, SERVER_TIME_MS).get(),
            uptimeMillis = prefs.longPreference(0L, TIME_SINCE_REBOOT_MS).get(),
            wallClockMillis = prefs.longPreference(0L, TIMESTAMP_MS).get()
        )
    }

    private data class Snapshot(
        val serverTimeMillis: Long,
        val uptimeMillis: Long,
        val wallClockMillis: Long,
    )

    companion object {
        private const val PREFS_NAME = "easy_config_actual_time"

        private const val LEEWAY_MS = 2000L

        private const val SERVER_TIME_MS = "server_time_millis"

        private const val TIME_SINCE_REBOOT_MS = "uptime_millis"

        private const val TIMESTAMP_MS = "wall_clock_millis"
    }
}
