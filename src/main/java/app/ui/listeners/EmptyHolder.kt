/*
 * Declares an empty internal class that carries no state or behavior.
 */
package app.ui.listeners

internal class EmptyHolder
