package com.moloco.sdk.internal.error.crash.model

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/** Helpers for building Sentry envelope headers/body pairs. */
internal object EnvelopeBuilder {

    /** Envelope content type as defined by the Sentry protocol. */
    const val CONTENT_TYPE_ENVELOPE = "application/x-sentry-envelope"
    const val EVENT_TYPE = "event"

    /** Generates a random event id: a UUID without dashes. */
    fun generateEventId(): String = UUID.randomUUID().toString().replace("-", "")

    /** Builds an envelope from the provided event id, timestamp and serialized report. */
    fun buildEnvelope(eventId: String, sentAt: String, reportJson: String): ByteArray {
        // The item length counts UTF-8 bytes, not characters; "é" is one character but two bytes.
        val reportBytes = reportJson.toByteArray(Charsets.UTF_8)
        val header = buildJsonObject {
            put("event_id", eventId)
            put("sent_at", sentAt)
        }.toString()
        val itemHeader = buildJsonObject {
            put("type", EVENT_TYPE)
            put("length", reportBytes.size)
        }.toString()
        // Layout: envelope header line, item header line, then the raw payload with no trailing
        // newline.
        val contentHeader = "$header\n$itemHeader\n".toByteArray(Charsets.UTF_8)
        return contentHeader + reportBytes
    }

    /** Formats millis to ISO timestamp in UTC */
    fun formatTimestamp(timestamp: Long): String {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. For
        // example, 0 formats as "1970-01-01T00:00:00.000Z".
        val formatter = SimpleDateFormat(TIMESTAMP_PATTERN, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return formatter.format(timestamp)
    }

    const val TIMESTAMP_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
}
