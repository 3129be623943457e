package navigation

/**
 * The part of the consent flow a screen belongs to; popToConsent() pops the CONSENT screens.
 */
enum class ConsentGroup {
    CONSENT,
    PRIVACY_SETTINGS,
    BROWSER
}
