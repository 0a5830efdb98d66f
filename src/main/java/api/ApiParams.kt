package api

import com.google.gson.JsonObject

/** Builds the JSON body of a request from name to value pairs. */
object ApiParams {
    fun create(vararg params: Pair<String, Any>): JsonObject = JsonObject().apply {
        params.forEach { (name, value) ->
            when (value) {
                is Number -> addProperty(name, value)
                is Boolean -> addProperty(name, value)
                else -> addProperty(name, value.toString())
            }
        }
    }
}
