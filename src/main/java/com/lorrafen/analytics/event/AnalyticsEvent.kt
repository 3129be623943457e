/*
 * Analytics events made through a builder: parameters keep the order they were put in, and build
 * copies them, so later puts leave events already built unchanged.
 */
package com.lorrafen.analytics.event

/**
 * An app analytics event.
 */
class AnalyticsEvent private constructor(
    override val name: String,
    override val params: Map<String, Any>,
    val isImmediate: Boolean,
    val isUnique: Boolean
) : Event {

    override fun toString(): String = "$name$params"

    class Builder(
        private val name: String,
        private val isImmediate: Boolean,
        private val isUnique: Boolean
    ) : Event.Builder {

        private val params = LinkedHashMap<String, Any>()

        /**
         * The value comes before the name, and reusing a name replaces its value in place.
         */
        fun param(value: Any, name: String): Builder = apply { params[name] = value }

        override fun putString(value: String, key: String): Builder = param(value, key)

        override fun build(): AnalyticsEvent = AnalyticsEvent(name, params.toMap(), isImmediate, isUnique)
    }
}
