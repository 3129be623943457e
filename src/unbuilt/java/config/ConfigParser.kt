package config

import app.parsing.JsonValue

/**
 * Interface to parse config
 */
interface ConfigParser<T> {
    /**
     * The JsonValue may be null, so implementations must handle a null input themselves.
     */
    fun parse(jValue: JsonValue?): T
}
