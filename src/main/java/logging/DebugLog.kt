package logging

/**
 * A module's debug log, named by the module and its package.
 */
open class DebugLog(val name: String, val packageName: String)
