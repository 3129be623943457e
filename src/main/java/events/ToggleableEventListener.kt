/*
 * An event listener that also reports whether it is currently enabled.
 */
package events

interface ToggleableEventListener : EventListener {
    fun isEnabled(): Boolean
}
