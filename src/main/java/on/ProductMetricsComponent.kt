package on

import android.content.Context
import xn.ModuleRegistry

/**
 * The product metrics that the game registers through MetricsPlugin, kept in the app's
 * preferences. Created on first use, for the app context that ModulesInitializer handed to
 * ModuleRegistry.
 */
class ProductMetricsComponent private constructor(context: Context) {

    val manager = ProductMetricsManager(context)

    companion object {
        @Volatile
        private var instance: ProductMetricsComponent? = null

        @JvmStatic
        fun get(): ProductMetricsComponent = instance ?: synchronized(this) {
            instance ?: ProductMetricsComponent(ModuleRegistry.instance.context!!).also { instance = it }
        }
    }
}
