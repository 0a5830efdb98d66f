package tableitem

/** A row of a report table: the text of its cell in the column with that key. */
interface TableItem {
    fun getCellText(key: String): String
}
