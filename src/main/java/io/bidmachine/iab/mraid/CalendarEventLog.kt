/*
 * Lazily builds the log line reported for a calendar-event callback, including its message.
 */
package io.bidmachine.iab.mraid

class CalendarEventLog(private val message: String) : kotlin.jvm.internal.Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): String {
        return "Callback - onCalendarEvent: $message"
    }
}
