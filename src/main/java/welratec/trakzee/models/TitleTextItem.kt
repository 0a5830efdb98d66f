package welratec.trakzee.models

/** A report table's column (column.ColumnItem) under the name the maintenance history detail gives it. */
typealias TitleTextItem = column.ColumnItem
