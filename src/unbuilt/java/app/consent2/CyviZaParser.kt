/*
 * Turns a successful HTTP response into a key-ordered map of the consent_ads object in its JSON
 * body, throwing for error statuses and unparsable bodies.
 */
package app.consent2

import okhttp3.Response

import org.json.JSONObject

class CyviZaParser(
    val deps: SyncDependencies
) : (Response) -> Map<String, Any> {

    override fun invoke(response: Response): Map<String, Any> {
        if (!response.isSuccessful) {
            throw Exception("Response{code=${response.code}, message=${response.message}}")
        }
        // A missing body becomes an empty string, which JSONObject rejects, so it ends in the
        // Invalid JSON exception.
        val body: String = response.body?.string() ?: ""

        try {
            val cyviZa = JSONObject(body).getJSONObject("consent_ads")
            val map = LinkedHashMap<String, Any>()
            val keys = cyviZa.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                map[key] = cyviZa.get(key)
            }
            return map
        } catch (e: Exception) {
            throw Exception("Response (Invalid JSON): $body")
        }
    }
}
