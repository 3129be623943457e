/*
 * True only when the list holds a param named sclck; a null list gives false.
 */
package io.bidmachine.iab.mraid

import io.bidmachine.rendering.model.Param

fun List<Param>?.hasSclck(): Boolean = this?.find { it.name == "sclck" } != null
