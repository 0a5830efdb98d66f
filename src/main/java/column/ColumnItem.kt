package column

/** A column of a report table: the key its cells are read by and the title its header shows. */
data class ColumnItem(val key: String, val title: String)
