/*
 * A PrefsEntry fixed to PrefsValue, passing storage, options and converter straight to its
 * superclass.
 */
package settings.prefs

import preference.StoredPreference
import prefs.PrefsEntry
import prefs.PrefsOptions
import storage.PrefsStorage

class PrefsAdapterFactory(
    storage: PrefsStorage,
    options: PrefsOptions,
    converter: StoredPreference.PrefsConverter<PrefsValue>
) : PrefsEntry<PrefsValue>(storage, options, converter)
