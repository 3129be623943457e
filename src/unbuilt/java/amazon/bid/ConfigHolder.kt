/*
 * Gives bid loaders the Amazon config they read settings from.
 */
package amazon.bid

import amazon.config.AmazonConfig

interface ConfigHolder {

    val config: AmazonConfig
}
