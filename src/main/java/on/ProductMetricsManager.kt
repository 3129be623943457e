package on

import android.content.Context
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import qn.Logs
import sn.Metric
import tn.MetricKey
import java.util.concurrent.atomic.AtomicBoolean
import java.util.logging.Level

/**
 * Owns the stored product metrics and the triggers they feed: every metric the factory creates is
 * a trigger of the registry, under MetricKey.Product(key).
 */
class ProductMetricsManager(context: Context) {

    class TriggerState {
        /** While false, the game's inc and set calls are skipped. */
        @Volatile
        var enabled = true
    }

    private val triggers: MutableMap<MetricKey, Metric> = LinkedHashMap()

    val storage = ProductMetricsStorage(context, triggers)

    /** While false, the game's config update requests are skipped. */
    val configEnabled = AtomicBoolean(true)

    val triggerState = TriggerState()

    /** On the main thread; one failed job does not cancel the others. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun triggerRegistry(): MutableMap<MetricKey, Metric> = triggers

    /** Writes every registered metric's current value in one edit. */
    fun save() {
        storage.values.edit().apply { storage.metrics.values.forEach { it.write(this) } }.apply()
    }

    /**
     * A config update requested by [event]'s origin, with the current value of every trigger in
     * the registry. No config service is in the tree (README, "Product metrics"): the
     * update's parameters are logged, not sent.
     */
    fun triggerConfigUpdate(event: Map<String, JsonElement>) {
        val params = JsonObject()
        event.forEach { (name, value) -> params.add(name, value) }
        triggers.values.forEach { it.writeValue(params) }
        if (Logs.log.isEnabled) {
            Logs.log.logger.log(Level.INFO, "[ConfigTrigger] [Product] config update: $params")
        }
    }
}
