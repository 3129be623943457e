/*
 * Adapts a captured object into a one-argument function: a nonzero index logs the incoming
 * AppUpdateConfig at INFO and returns Unit, while index zero passes a Boolean to Ff.a.
 */
package handlers

import appupdate.AppUpdateConfig

import com.inmobi.media.Ff

import java.util.logging.Level

import logging.DebugLog

// Merged callback: index selects which body runs.
class ConfigLogFunction(val arg: Any, val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        if (this.index != 0) {
            val logger = this.arg as DebugLog
            val result = p1 as AppUpdateConfig
            val level = Level.INFO
            // The message string is only built when the logger is enabled.
            if (logger.enabled) {
                logger.logger.log(level, "[AppUpdateConfig] Config received: $result")
            }
        } else {
            return Ff.a(this.arg as Ff, p1 as Boolean)
        }
        return Unit
    }
}
