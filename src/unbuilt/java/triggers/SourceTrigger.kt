/*
 * Tracks a string source: the flow comes from the hub's configured event source through
 * ValueFlowSource, storedValue keeps the last source in lifetime storage, and check matches a
 * source against the context's names.
 */
package triggers

import android.content.SharedPreferences
import com.google.gson.k
import conditions.ValueContext
import core.StringTriggerResult
import core.Trigger
import core.TriggerKey
import core.TriggerResult
import core.TriggerValue
import consent.AppComponent
import flows.ValueFlowSource
import kotlinx.coroutines.flow.Flow
import logs.Logs
import storage.LifetimeStorage
import java.util.logging.Level

internal class SourceTrigger(
    hub: AppComponent,
    lifetimeStorage: LifetimeStorage
) : Trigger<String> {

    override val key = TriggerKey.Source

    /**
     * Read once at construction; SourceValueFilter reads it and sets it as new sources arrive, and
     * writeValue reports it.
     */
    val storedValue = lifetimeStorage.getString(key.lifetimeKey)

    private val flow = hub.core.conf.eventSource
        .let { ValueFlowSource(it, this, 2) }

    override fun getFlow(): Flow<TriggerValue<String>> {
        return flow
    }

    override fun check(
        value: TriggerValue<String>,
        context: ValueContext
    ): TriggerResult<String>? {
        val source = value.value

        val log = Logs.trigger
        val level = Level.FINE
        if (log.enabled) {
            log.logger.log(level, "[ConfigTrigger] check fired $key. value $source")
        }

        // Case-insensitive: names ["Organic"] with source "organic" match, and the result carries
        // the incoming "organic", not the listed spelling; a null or empty list gives null.
        val names = context.names
            ?.firstOrNull { it.equals(source, ignoreCase = true) }

        return names?.let {
            StringTriggerResult(key, source)
        }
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
        // Uses the stored source rather than the last flow value, and writes nothing when none is
        // stored.
        val sourceValue = storedValue.get()?.let { TriggerValue(it, null, null) }

        sourceValue?.apply {
            json.n(key.jsonKey, value)
        }
    }

}
