package com.lorrafen.consent2.ui.utils

import android.app.Activity
import android.content.Context
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.core.view.WindowCompat
import com.unity3d.player.R

/**
 * Reads a boolean attribute of the context's theme; [default] when the theme does not set it.
 */
fun Context.getBooleanAttr(@AttrRes attr: Int, default: Boolean): Boolean {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
        value.data != 0
    } else {
        default
    }
}

/**
 * Sets the system bar icons for the consent screen: light icons over a dark theme, dark icons
 * over a light one. Null takes the darkness from the current theme's eb_consent_darkTheme.
 */
fun Activity.setupSystemBars(isDarkTheme: Boolean?) {
    val dark = isDarkTheme ?: getBooleanAttr(R.attr.eb_consent_darkTheme, false)
    with(WindowCompat.getInsetsController(window, window.decorView)) {
        isAppearanceLightStatusBars = !dark
        isAppearanceLightNavigationBars = !dark
    }
}
