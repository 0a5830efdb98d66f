package utils

import android.content.Context
import com.google.gson.Gson
import welratec.trakzee.models.WidgetRightsItem

/** Keeps the dashboard widget rights that the server gave the signed-in user. */
object WidgetRightsHelper {
    fun handle(context: Context, rights: WidgetRightsItem) {
        AppPreferences(context).setWidgetRights(Gson().toJson(rights))
    }
}
