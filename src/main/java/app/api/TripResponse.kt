package app.api

import com.google.gson.JsonObject

/** The server's reply to a trip's path: its data is a list of objects, each with a PATH array. */
typealias TripResponse = ApiResponse<ArrayList<JsonObject>>
