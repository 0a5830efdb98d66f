package export

import android.content.Context
import android.os.Environment
import column.ColumnItem
import tableitem.TableItem
import java.io.File

/**
 * Writes a report's rows to a spreadsheet file (comma-separated, one line a row under the title,
 * the subtitle and the column titles) in the app's download folder, and says where.
 */
class ExcelExporter<T>(private val context: Context) {
    fun export(title: String, subtitle: String, fileName: String, titles: List<ColumnItem>, rows: List<T>?): File {
        val lines = mutableListOf(cell(title), cell(subtitle), titles.joinToString(",") { cell(it.title) })
        rows?.forEach { row ->
            lines.add(titles.joinToString(",") { cell((row as? TableItem)?.getCellText(it.key) ?: "") })
        }
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$fileName.csv")
        file.writeText(lines.joinToString("\n", postfix = "\n"))
        android.widget.Toast.makeText(context, file.absolutePath, android.widget.Toast.LENGTH_SHORT).show()
        return file
    }

    private fun cell(text: String) = "\"" + text.replace("\"", "\"\"") + "\""

    fun exportReport(title: String, header: String, prefix: String, table: List<ColumnItem>, data: List<T>?): File =
        export(title, header, prefix, table, data)
}
