package com.lorrafen.consent2.ui.utils

import android.text.SpannableString
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * [text] with each of its links (URL spans) made a link that passes its URL to [onClick] instead
 * of opening it; the TextView needs a link movement method for the clicks.
 */
class LinkText(text: CharSequence, onClick: (String) -> Unit) : SpannableString(text) {

    init {
        for (link in getSpans(0, length, URLSpan::class.java)) {
            val start = getSpanStart(link)
            val end = getSpanEnd(link)
            val flags = getSpanFlags(link)
            removeSpan(link)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) = onClick(link.url)
            }, start, end, flags)
        }
    }
}
