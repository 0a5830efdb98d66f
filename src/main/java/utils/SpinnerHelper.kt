package utils

import welratec.trakzee.models.SpinnerItem

/** The fixed choice lists of the schedule forms. */
class SpinnerHelper {
    /**
     * The first entries of the server's hour list: 15 for a validity, 60 for an execution hour
     * (its callers fill a dialog only when the list is that long).
     */
    fun dateTimePickDialogListOf(hours: ArrayList<SpinnerItem>, validity: Boolean): ArrayList<SpinnerItem> =
        ArrayList(hours.take(if (validity) 15 else 60))

    /** The days of a month, 1 to 31. */
    fun dayMonthListOf(): ArrayList<SpinnerItem> = ArrayList((1..31).map { SpinnerItem("$it", "$it") })
}
