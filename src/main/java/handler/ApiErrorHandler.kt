package handler

import android.app.Activity
import android.widget.Toast
import network.ApiResult

/** Tells the user why a request failed. */
fun handleApiError(result: ApiResult.Failure, activity: Activity) {
    Toast.makeText(activity, result.message, Toast.LENGTH_LONG).show()
}
