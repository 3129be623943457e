/*
 * PrefsHolder fixed to PrefsValue, passing config and store to its superclass.
 */
package settings.prefs

import prefs.PrefsConfig
import prefs.PrefsHolder
import store.PrefsStore

class PrefsHeaderFactory(
    config: PrefsConfig,
    store: PrefsStore
) : PrefsHolder<PrefsValue>(config, store)
