package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One battery level reading: the percent, its time and whether the battery was charging. */
data class ChartBatteryValue(
    @SerializedName("is_charging") val isCharging: Boolean = false,
    val isLeftLineMargin: Boolean = false,
    val millis: Long = 0L,
    @SerializedName("battery_percent") val batteryPercent: String = "0"
)
