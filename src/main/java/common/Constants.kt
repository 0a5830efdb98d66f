package common

import utils.AppPreferences
import welratec.trakzee.extra.VTSApplication

/** Values the screens share for the whole process. */
object Constants {
    /** The privacy policy page, on the server that the app is set to. */
    val privacyPolicyUrl: String
        get() = AppPreferences(VTSApplication.instance).serverUrl + "privacy-policy"

    /** The signed-in user's expired objects by vehicle id, as SharedViewModel last loaded them. */
    val objectExpiredHashMap = HashMap<Int, expiry.ExpiryItem>()

    /** The documents of the object being added or edited, which the document screens add to and edit. */
    val attachmentItems = ArrayList<attachments.AttachmentItem>()
}
