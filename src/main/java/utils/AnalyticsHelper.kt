package utils

import android.content.Context
import android.util.Log

/** Records which features a user opens; this build keeps the record in the log. */
object AnalyticsHelper {
    fun log(context: Context, featureName: String, featureValue: String) {
        Log.i("Analytics", "${context.javaClass.simpleName}: $featureName=$featureValue")
    }
}
