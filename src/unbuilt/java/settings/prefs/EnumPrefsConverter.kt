package settings.prefs

import preference.StoredPreference

class EnumPrefsConverter : StoredPreference.PrefsConverter<PrefsValue> {
    override fun serialize(value: PrefsValue): String {
        // Stores the numeric code, not the name, so renaming an entry keeps saved data readable.
        return value.code.toString()
    }

    // Codes that do not parse or match no entry map to UNKNOWN.
    override fun deserialize(data: String): PrefsValue {
        val dataInt = data.toIntOrNull()

        return PrefsValue.values().find { value ->
            dataInt != null && value.code == dataInt
        } ?: PrefsValue.UNKNOWN
    }
}
