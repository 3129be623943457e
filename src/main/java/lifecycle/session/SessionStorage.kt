/*
 * Persists session bookkeeping in one preferences store: accumulated app time, an app-time flag,
 * heartbeat time, the session_ns counter and two one-time markers. Each setter commits through the
 * androidx edit helper. The Boolean getters return null when their key was never written, so
 * callers can tell "unset" from false. The store itself is exposed so NewSessionTracker can write
 * the public keys directly.
 */
package lifecycle.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

internal class SessionStorage(context: Context) {

    val prefs: SharedPreferences = context.getPrefs("session_relay")

    // region App time
    fun getAppTimeElapsed(): Long {
        return prefs.getLong(KEY_APP_TIME_ELAPSED, 0L)
    }

    fun saveAppTime(sessionStart: Long?, elapsed: Long) {
        prefs.edit {
            putLong(KEY_APP_TIME_ELAPSED, elapsed)
            // A null start removes any stored start instead of leaving a stale one.
            sessionStart?.also { putLong(KEY_APP_TIME_SESSION_START, it) }
                ?: remove(KEY_APP_TIME_SESSION_START)
        }
    }

    fun getAppTimeState(): Boolean? {
        // Whether the key is present, not the stored value, decides between null and a Boolean.
        return if (KEY_APP_TIME_STATE in prefs) {
            prefs.getBoolean(KEY_APP_TIME_STATE, false)
        } else {
            null
        }
    }

    fun setAppTimeState(timeState: Boolean?) {
        prefs.edit {
            putBoolean(KEY_APP_TIME_STATE, timeState!!)
        }
    }
    // endregion

    // region Heart beat
    fun setHeartbeatTime(heartbeatTime: Long) {
        prefs.edit {
            putLong(KEY_HEARTBEAT_TIME, heartbeatTime)
        }
    }
    // endregion

    // region Session
    fun getSessionNsCount(): Int = prefs.getInt(KEY_SESSION_NS_COUNT, 0)

    fun setSessionNsCount(count: Int) {
        prefs.edit {
            putInt(KEY_SESSION_NS_COUNT, count)
        }
    }

    fun getSessionNsFromFirstStart(): Boolean? {
        // When this key is absent, the first-start migration in NewSessionTracker has not run yet.
        return if (KEY_SESSION_NS_FROM_FIRST_START in prefs) {
            prefs.getBoolean(KEY_SESSION_NS_FROM_FIRST_START, true)
        } else {
            null
        }
    }

    fun setSyncedWithAdjust() {
        prefs.edit {
            putBoolean(KEY_SYNCED_WITH_ADJUST, true)
        }
    }
    // endregion

    internal companion object {
        private const val KEY_APP_TIME_ELAPSED = "app_time_elapsed"
        private const val KEY_APP_TIME_SESSION_START = "app_time_session_start"
        private const val KEY_APP_TIME_STATE = "app_time_state"
        /**
         * Public so NewSessionTracker can read or write these keys through prefs directly.
         */
        const val KEY_SESSION_NS_FROM_FIRST_START = "session_ns_from_first_start"
        private const val KEY_SESSION_NS_COUNT = "session_ns_count"
        private const val KEY_HEARTBEAT_TIME = "heartbeat_time"
        const val KEY_SYNCED_WITH_ADJUST = "synced_with_adjust"
    }
}
