/*
 * Exposes the shouldSync boolean preference, looked up from the store on every access.
 */
package app.consent2

import prefs.PreferenceStore

class SyncSettings(
    val store: PreferenceStore
) {
    val shouldSync
        get() = store.booleanPreference("shouldSync")
}
