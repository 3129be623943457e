/*
 * An unchecked exception that carries only a message, so callers need not declare it.
 */
package ads.provider

class ParamException(message: String) : RuntimeException(message)
