package prefs

/** Process-wide settings that the build variant fixes at start. */
object AppSettings {
    var flags: Int = 0

    /** The expense type whose details the expense report opens. */
    var expenseType: Int = 0
}
