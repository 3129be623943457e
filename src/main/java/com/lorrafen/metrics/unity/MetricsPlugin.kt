/*
 * Gives a host product static entry points to register, reset, unregister and change metrics held
 * by the manager from ProductMetricsComponent, and to request a config update. Registration keeps
 * two things in step: live metric objects in storage.metrics and the raw JSON array persisted in
 * storage.store, from which metrics can be rebuilt. Unregistering removes a key from both and
 * drops its trigger. Value changes arrive as strings and are converted by each metric's runtime
 * type. JSON and number-parsing failures are caught and logged rather than passed to the caller.
 */
package com.lorrafen.metrics.unity

import com.google.gson.JsonArray
import com.google.gson.JsonParser
import kotlinx.coroutines.launch
import on.ProductMetricsComponent
import qn.Logs
import sn.MetricDouble
import sn.MetricInt
import sn.MetricString
import tn.MetricKey
import java.util.logging.Level

object MetricsPlugin {

    @JvmStatic
    fun RegisterMetrics(metricsJson: String) {
        val manager = ProductMetricsComponent.get().manager
        try {
            // Input that is not a JSON array throws here, skips registration and goes straight to
            // the save below.
            val elements = JsonParser.parseString(metricsJson).asJsonArray
            (manager.storage.store to manager.storage.metrics).apply {
                val storedKeys = second.keys
                val newStoredMetrics = JsonArray()

                // The map runs eagerly, so a descriptor parse failure aborts before any metric is
                // created or persisted; filtering also finishes before insertion, so two input
                // elements with the same new key both pass, the later replacing the earlier in the
                // map.
                elements.map { it to manager.storage.parser.parse(it) }
                    .filterNot { (_, descriptor) -> storedKeys.contains(descriptor.key) }
                    .forEach { (element, descriptor) ->
                        second[descriptor.key] = manager.storage.factory.value.create(descriptor)
                        // The raw input element is kept rather than the descriptor, so the store
                        // holds the product's JSON as passed.
                        newStoredMetrics.add(element)
                    }

                if (newStoredMetrics.size() > 0) {
                    // Appends to what is already stored, or to an empty array when nothing is
                    // stored: stored [a] plus new [b, c] becomes [a, b, c].
                    val srcMetricElements = first.get()?.let { JsonParser.parseString(it).asJsonArray } ?: JsonArray()
                    // The plus yields a Kotlin list whose toString wraps each element's JSON text
                    // in brackets, so the result is still a JSON array.
                    first.set((srcMetricElements + newStoredMetrics).toString())
                    if (Logs.log.isEnabled) {
                        Logs.log.logger.log(Level.INFO, "New product metrics saved. Metrics: ${second.keys}")
                    }
                } else {
                    if (Logs.log.isEnabled) {
                        Logs.log.logger.log(Level.INFO, "No new product metrics passed")
                    }
                }
            }
        } catch (e: Throwable) {
            if (Logs.log.isEnabled) {
                Logs.log.logger.log(Level.SEVERE, "Invalid JSON with metrics from product: $metricsJson", e)
            }
        }

        // Runs even when the input JSON was invalid.
        manager.save()
    }

    @JvmStatic
    fun ResetMetrics() {
        val manager = ProductMetricsComponent.get().manager
        if (Logs.log.isEnabled) {
            Logs.log.logger.log(Level.INFO, "[ConfigTrigger] Call Reset product metrics")
        }
        manager.storage.reset()
    }

    @JvmStatic
    fun UnregisterMetric(key: String) {
        val manager = ProductMetricsComponent.get().manager
        if (Logs.log.isEnabled) {
            Logs.log.logger.log(Level.INFO, "[ConfigTrigger] Call Unregister product metric $key")
        }

        val store = manager.storage.store
        try {
            // A parse failure or a non-object element jumps to the catch before the live metric is
            // touched.
            val storedArray = JsonParser.parseString(store.get()).asJsonArray

            var isRemoved = false
            val iterator = storedArray.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next().asJsonObject
                // Every matching element is removed, not just the first.
                if (next.get("key")?.asString == key) {
                    iterator.remove()
                    isRemoved = true
                }
            }

            // The live metric is removed and deleted whether or not it was found in the stored
            // JSON.
            manager.storage.metrics.remove(key)?.delete()
            if (isRemoved) {
                store.set(storedArray.toString())
                if (Logs.log.isEnabled) {
                    Logs.log.logger.log(Level.INFO, "Metric $key unregistered")
                }
            } else {
                if (Logs.log.isEnabled) {
                    Logs.log.logger.log(Level.INFO, "Metric $key not found")
                }
            }
        } catch (e: Throwable) {
            if (Logs.log.isEnabled) {
                Logs.log.logger.log(Level.WARNING, "Invalid saved JSON with metrics: ${store.get()}", e)
            }
        }

        // The trigger is removed even when the stored JSON could not be handled.
        manager.triggerRegistry().remove(MetricKey.Product(key))
    }

    @JvmStatic
    fun UpdateConfig() {
        val manager = ProductMetricsComponent.get().manager
        if (!manager.configEnabled.get()) {
            if (Logs.log.isEnabled) {
                Logs.log.logger.log(Level.INFO, "[ConfigTrigger] Skip update config from product: Disabled")
            }
            return
        }

        // Marks the product as the source of this config update.
        val event = mapOf("triggered" to JsonArray().apply { add("product") })
        // The update runs asynchronously, so this method returns before it finishes; the handler
        // logs the failure or NO_ERRORS.
        manager.scope.launch { manager.triggerConfigUpdate(event) }
            .invokeOnCompletion {
                if (Logs.log.isEnabled) {
                    Logs.log.logger.log(
                        Level.INFO,
                        "[ConfigTrigger] [Product] product trigger config finished: ${it ?: "NO_ERRORS"}"
                    )
                }
            }
    }

    @JvmStatic
    fun IncMetric(key: String, delta: String) {
        val manager = ProductMetricsComponent.get().manager
        if (!manager.triggerState.enabled) {
            if (Logs.log.isEnabled) {
                Logs.log.logger.log(Level.FINE, "[ConfigTrigger] [Product] Skip inc. Triggers are disabled")
            }
            return
        }

        // An unknown key is ignored without logging.
        manager.storage.find(key)?.let { metric ->
            runCatching<Unit> {
                // For MetricInt, delta "3" adds 3 while "1.5" throws and is logged; a MetricString
                // takes delta as its new value; other metric types fall through unchanged.
                when (metric) {
                    is MetricInt -> metric.increment(delta.toInt())
                    is MetricDouble -> metric.increment(delta.toDouble())
                    is MetricString -> metric.set(delta)
                }
            }.onFailure { t ->
                if (Logs.log.isEnabled) {
                    Logs.log.logger.log(Level.SEVERE, "Failed to increment metric $key", t)
                }
            }
        }
    }

    @JvmStatic
    fun SetMetric(key: String, value: String) {
        val manager = ProductMetricsComponent.get().manager
        if (!manager.triggerState.enabled) {
            if (Logs.log.isEnabled) {
                Logs.log.logger.log(Level.FINE, "[ConfigTrigger] [Product] Skip set. Triggers are disabled")
            }
            return
        }

        manager.storage.find(key)?.let { metric ->
            runCatching<Unit> {
                // The string is parsed to the metric's type, so "abc" for a MetricInt or
                // MetricDouble throws and is logged without changing it.
                when (metric) {
                    is MetricInt -> metric.set(value.toInt())
                    is MetricDouble -> metric.set(value.toDouble())
                    is MetricString -> metric.set(value)
                }
            }.onFailure { t ->
                if (Logs.log.isEnabled) {
                    Logs.log.logger.log(Level.SEVERE, "Failed to set metric value: $key, $value", t)
                }
            }
        }
    }
}
