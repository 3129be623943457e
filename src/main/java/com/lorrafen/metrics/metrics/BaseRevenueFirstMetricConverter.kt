/*
 * Reads a stored JSON string into a list of raw revenue records and writes one back, both through
 * the shared Gson instance.
 */
package com.lorrafen.metrics.metrics

import com.google.gson.reflect.TypeToken
import ko.Storage
import app.revenue.RawRevenueRecord
import wn.JsonUtils

/**
 * Converts revenue metric from/to json string.
 */
internal class BaseRevenueFirstMetricConverter : Storage.Converter<List<RawRevenueRecord>> {

    override fun deserialize(raw: String): List<RawRevenueRecord> {
        val type = object : TypeToken<List<RawRevenueRecord>>() {}.type
        // A JSON null or empty input parses to null and becomes an empty list; malformed JSON
        // still throws.
        return JsonUtils.gson.fromJson(raw, type) ?: emptyList()
    }

    override fun serialize(data: List<RawRevenueRecord>): String {
        return JsonUtils.gson.toJson(data)
    }
}
