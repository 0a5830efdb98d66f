/*
 * Lets map code name the prefs MapProvider enum as maps.MapProvider.
 */
package maps

typealias MapProvider = prefs.MapProvider
