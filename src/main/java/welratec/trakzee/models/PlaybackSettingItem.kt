package welratec.trakzee.models

/** The user's playback settings as the server keeps them: what the map shows and its thresholds (minutes, speed). */
data class PlaybackSettingItem(
    var showStoppage: Boolean = false,
    var applySpeed: Boolean = false,
    var showIdle: Boolean = false,
    var showAlert: Boolean = false,
    var showInactive: Boolean = false,
    var showRoute: Boolean = false,
    var showdatapoints: Boolean = false,
    var showToll: Boolean = false,
    var showLoad: Boolean = false,
    var stoppage: Int = 0,
    var idle: Int = 0,
    var speed: Int = 0,
    var speedType: Int = 0
)
