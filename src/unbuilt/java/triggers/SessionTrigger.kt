/*
 * Works like NewSessionTrigger but over SessionTracker records: sessionFlow() is wrapped in
 * SessionFlowSource with argument 1, passed through v40.k.j and mapped by SessionFlow into
 * TriggerValue ids. check never matches, and clear, setEnabled and saveLifetime do nothing.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.k
import conditions.ValueContext
import core.Trigger
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import flows.SessionFlowSource
import kotlinx.coroutines.flow.Flow
import tracker.SessionTracker

internal class SessionTrigger(private val sessionTracker: SessionTracker) :
    Trigger<Int> {

    override val key = TriggerKey.Session

    private val flow = sessionTracker.sessionFlow()
        .let { SessionFlowSource(it, 1) }
        .let { v40.k.j(it, 1) }
        .let { SessionFlow(it, this) }

    override fun getFlow(): Flow<TriggerValue<Int>> {
        return flow
    }

    override fun check(
        value: TriggerValue<Int>,
        context: ValueContext
    ): TriggerResult<Int>? {
        return null
    }

    override fun clear() {
        // Nothing to clear
    }

    override fun setEnabled(isEnabled: Boolean) {
        // Ignored
    }

    override fun saveLifetime(lifetimeEditor: SharedPreferences.Editor): Boolean {
        // No lifetime
        return false
    }

    override fun writeValue(json: k) {
        // Takes the tracker's current session id at call time; nothing is written if key.jsonKey
        // is null.
        val sessionId = sessionTracker.session.id

        key.jsonKey?.let {
            json.l(sessionId, it)
        }
    }
}
