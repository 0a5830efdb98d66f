package prefs

/** Process-wide settings that the build variant fixes at start. */
object AppSettings {
    var flags: Int = 0
}
