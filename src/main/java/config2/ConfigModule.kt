/*
 * One shared DebugLog for configuration code, created once with a fixed name and package string.
 */
package config2

import logging.DebugLog

internal class ConfigModule(
    name: String,
    packageName: String
) : DebugLog(name, packageName) {

    companion object {
        @JvmField
        val instance = ConfigModule("ConfigModule", "com.lorrafen.config")
    }

}
