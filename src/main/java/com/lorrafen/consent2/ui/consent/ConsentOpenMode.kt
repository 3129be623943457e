package com.lorrafen.consent2.ui.consent

/**
 * How the consent flow is opened; NORMAL starts it from its first page, behind the splash.
 */
enum class ConsentOpenMode {
    NORMAL
}
