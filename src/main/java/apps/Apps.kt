/*
 * Reports whether a list, of any element type, has at least one element.
 */
package apps

fun hasItems(items: List<*>): Boolean = items.isNotEmpty()
