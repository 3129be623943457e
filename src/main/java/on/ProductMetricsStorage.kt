package on

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import sn.Metric
import sn.MetricDouble
import sn.MetricInt
import sn.MetricString
import tn.MetricKey

/**
 * The registered metrics: their descriptors as one JSON array in `store` (preferences
 * "product_metrics"), their values under their keys in `values` ("product_metrics_values").
 * A descriptor is an object {"key": "...", "type": "int" | "double" | "string"}.
 */
class ProductMetricsStorage(context: Context, registry: MutableMap<MetricKey, Metric>) {

    class Store(private val prefs: SharedPreferences) {
        fun get(): String? = prefs.getString("metrics", null)

        fun set(json: String) {
            prefs.edit().putString("metrics", json).apply()
        }
    }

    enum class Type { INT, DOUBLE, STRING }

    class Descriptor(val key: String, val type: Type)

    class Parser {
        /** Throws for an element that is not an object with a string key and a known type. */
        fun parse(element: JsonElement): Descriptor {
            val json = element.asJsonObject
            return Descriptor(json.get("key").asString, Type.valueOf(json.get("type").asString.uppercase()))
        }
    }

    /** Creates a descriptor's metric and registers it as a trigger. */
    class Factory(private val values: SharedPreferences, private val registry: MutableMap<MetricKey, Metric>) {
        fun create(descriptor: Descriptor): Metric {
            val metric = when (descriptor.type) {
                Type.INT -> MetricInt(values, descriptor.key)
                Type.DOUBLE -> MetricDouble(values, descriptor.key)
                Type.STRING -> MetricString(values, descriptor.key)
            }
            registry[MetricKey.Product(descriptor.key)] = metric
            return metric
        }
    }

    val values: SharedPreferences = context.getSharedPreferences("product_metrics_values", Context.MODE_PRIVATE)

    val store = Store(context.getSharedPreferences("product_metrics", Context.MODE_PRIVATE))

    val metrics: MutableMap<String, Metric> = LinkedHashMap()

    val parser = Parser()

    val factory = lazy { Factory(values, registry) }

    init {
        // Metrics registered in an earlier run come back, with their stored values.
        store.get()?.let { JsonParser.parseString(it).asJsonArray }?.forEach { element ->
            val descriptor = parser.parse(element)
            metrics[descriptor.key] = factory.value.create(descriptor)
        }
    }

    fun find(key: String): Metric? = metrics[key]

    /** Every registered metric goes back to its initial value; the registrations stay. */
    fun reset() {
        metrics.values.forEach { it.delete() }
    }
}
