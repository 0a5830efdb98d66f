package export

import android.content.Context
import android.os.Environment
import column.ColumnItem
import tableitem.TableItem
import java.io.File

/**
 * Writes a report's rows to a PDF file in the app's download folder: the title, the subtitle, the
 * column titles and a line a row, on as many A4 pages as they need (plain PDF 1.4 text in
 * Helvetica); and says where.
 */
class PdfExporter<T>(private val context: Context) {
    fun export(title: String, subtitle: String, fileName: String, titles: List<ColumnItem>, rows: List<T>?): File {
        val lines = mutableListOf(title, subtitle, titles.joinToString(" | ") { it.title })
        rows?.forEach { row ->
            lines.add(titles.joinToString(" | ") { (row as? TableItem)?.getCellText(it.key) ?: "" })
        }
        val pages = lines.chunked(LINES_PER_PAGE)
        // Objects: 1 catalog, 2 page tree, 3 font, then a page and its content stream per page.
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [" + pages.indices.joinToString(" ") { "${4 + it * 2} 0 R" } + "] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"
        )
        pages.forEachIndexed { index, pageLines ->
            val text = pageLines.mapIndexed { line, value -> "BT /F1 10 Tf 24 ${806 - line * 14} Td (${escape(value)}) Tj ET" }
                .joinToString("\n")
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + index * 2} 0 R >>")
            objects.add("<< /Length ${text.toByteArray(Charsets.ISO_8859_1).size} >>\nstream\n$text\nendstream")
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { index, body ->
            val offset = out.length
            out.append("${index + 1} 0 obj\n$body\nendobj\n")
            offset
        }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "$fileName.pdf")
        file.writeBytes(out.toString().toByteArray(Charsets.ISO_8859_1))
        android.widget.Toast.makeText(context, file.absolutePath, android.widget.Toast.LENGTH_SHORT).show()
        return file
    }

    private fun escape(text: String) = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        .map { if (it.code in 32..255) it else '?' }.joinToString("")

    private companion object {
        const val LINES_PER_PAGE = 55
    }

    fun exportReport(title: String, header: String, prefix: String, table: List<ColumnItem>, data: List<T>?): File =
        export(title, header, prefix, table, data)
}
