package formatting

import labels.RenameLabelStore

/** Puts the server's renamed labels into a message before it is shown. */
object MessageFormatter {
    fun format(message: String): String =
        RenameLabelStore.labels.entries.fold(message) { text, (name, value) -> text.replace(name, value) }
}
