/*
 * Exposes the current session id as an int trigger: sessions pass through TriggerFlowWrapper mode
 * 0, which keeps only STARTED ones, then v40.k.j, then SessionIdFlow turns each into a
 * TriggerValue of its id.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.k
import conditions.ValueContext
import core.Trigger
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import kotlinx.coroutines.flow.Flow
import session.SessionManager

internal class NewSessionTrigger(private val sessionManager: SessionManager) :
    Trigger<Int> {

    override val key = TriggerKey.NewSession

    /**
     * Built once at construction; this trigger is handed down only so the mapper can log its key.
     */
    private val flow = sessionManager.sessionFlow()
        .let { TriggerFlowWrapper(it, 0) }
        .let { v40.k.j(it, 1) }
        .let {
            SessionIdFlow(
                it,
                this
            )
        }

    override fun getFlow(): Flow<TriggerValue<Int>> {
        return flow
    }

    override fun check(
        value: TriggerValue<Int>,
        context: ValueContext
    ): TriggerResult<Int>? {
        // Never matches a context, so the trigger's outputs are its flow and writeValue.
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
        // Reads the live session id at call time rather than the last emitted value, and writes
        // nothing when key.jsonKey is null.
        val sessionId = sessionManager.session.id

        key.jsonKey?.let {
            json.l(sessionId, it)
        }
    }
}
