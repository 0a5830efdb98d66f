package filter

import android.content.Context

/** The speed limit values of the over-speed filter (overspeed, zone over-speeding), one picked at a time. */
class SpeedLimitValueAdapter(context: Context) : SpeedSummaryAdapter(context)
