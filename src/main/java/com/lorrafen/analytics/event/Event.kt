package com.lorrafen.analytics.event

/**
 * An analytics event: its name and parameters.
 */
interface Event {
    val name: String
    val params: Map<String, Any>

    /**
     * An event being built; listeners add their parameters before it is sent.
     */
    interface Builder {
        fun putString(value: String, key: String): Builder

        fun build(): Event
    }
}
