// Stand-in for the emotion calculation service: from the PPI intervals sent it works out the
// variability (RMSSD) and the rate, and answers stress and valence levels with their labels.
package standin.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlin.math.sqrt

class EmotionServer {
    fun answer(body: String): String {
        val request = JsonParser.parseString(body).asJsonObject
        val ppi = JsonParser.parseString(request.get("data")?.asString ?: "[]").asJsonArray.map { it.asJsonObject.get("value").asString.toDouble() }
        if (request.get("api_key")?.asString.isNullOrEmpty() || ppi.size < 2) {
            return JsonObject().apply { addProperty("code", 400) }.toString()
        }
        val rmssd = sqrt(ppi.zipWithNext { a, b -> (b - a) * (b - a) }.average())
        val rate = 60000 / ppi.average()
        // little variability and a fast rate read as stress; high variability as a calm, pleasant state
        val stress = (1 - rmssd / 100).coerceIn(0.0, 1.0) * 0.7 + ((rate - 60) / 60).coerceIn(0.0, 1.0) * 0.3
        val valence = ((rmssd - 40) / 40).coerceIn(-1.0, 1.0)
        val label = when {
            stress > 0.7 -> "anxious"
            stress > 0.5 -> if (valence < 0) "nervous" else "challenge"
            valence > 0.5 -> "happy"
            valence > 0 -> "pleasant"
            else -> "calm"
        }
        return JsonObject().apply {
            addProperty("code", 200)
            add("data", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("stress_level", stress)
                    addProperty("stress_label", if (stress > 0.5) "high" else "low")
                    addProperty("valence_level", valence)
                    addProperty("emotion_label", label)
                })
            })
        }.toString()
    }
}
