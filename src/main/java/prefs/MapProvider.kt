package prefs

/** The map that screens draw on, as the user chose it. */
enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM
}
