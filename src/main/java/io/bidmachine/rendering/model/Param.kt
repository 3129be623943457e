package io.bidmachine.rendering.model

/**
 * A named parameter of a creative.
 */
class Param(val name: String)
