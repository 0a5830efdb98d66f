package labels

import java.util.Hashtable

/** The label names that the server renames, with the text to show for each. */
object RenameLabelStore {
    var labels: Hashtable<String, String> = Hashtable()
}
