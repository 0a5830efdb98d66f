package table

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import tableitem.TableItem

/**
 * Fills a FixTableLayout: the header row (the corner, then the titles from the second on), a row
 * of cells per item, read by the titles' keys, and the bottom texts as a last row. A tap on a
 * header goes to the header listener with the column's index, a tap on a row to the item listener;
 * the row bind listener may change a row's cells after they are filled.
 */
open class FixTableAdapter<T>(
    private val fixTableLayout: FixTableLayout,
    protected val titles: ArrayList<ColumnItem>,
    private val bottomTexts: ArrayList<ColumnItem>,
    private val cornerText: String
) {
    private var items = ArrayList<T>()
    private var headerClickListener: ((Int, TextView, ImageView) -> Unit)? = null
    private var itemClickListener: ((T) -> Unit)? = null
    private var rowBindListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? = null
    private var sortColumn = -1
    private var ascending = true

    init {
        render()
    }

    fun getData(): ArrayList<T> = items

    fun getItem(position: Int): T = items[position]

    fun setItems(list: List<T>) {
        items = ArrayList(list)
        render()
    }

    fun addData(list: List<T>) {
        items.addAll(list)
        render()
    }

    fun clearData() {
        items.clear()
        render()
    }

    fun setOnHeaderClickListener(listener: (Int, TextView, ImageView) -> Unit) {
        headerClickListener = listener
    }

    fun setItemClickListener(listener: (T) -> Unit) {
        itemClickListener = listener
    }

    fun setOnRowBindListener(listener: (Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit) {
        rowBindListener = listener
        render()
    }

    /** Sorts the rows by a column's value; sorting the same column again turns the order round. */
    fun sortByColumn(column: Int, selector: (T) -> Comparable<*>?) {
        ascending = if (column == sortColumn) !ascending else true
        sortColumn = column
        @Suppress("UNCHECKED_CAST")
        val comparator = compareBy<T> { selector(it) as Comparable<Any>? }
        items.sortWith(if (ascending) comparator else comparator.reversed())
        render()
    }

    /** Shows the image in place of the cell's text. */
    fun setCellImage(resId: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(resId)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    private fun render() {
        val rows = fixTableLayout.rows
        rows.removeAllViews()
        val header = listOf(cornerText) + titles.drop(1).map { it.title }
        rows.addView(row(header, true) { column, text, image ->
            text.setOnClickListener { headerClickListener?.invoke(column, text, image) }
        })
        items.forEachIndexed { position, item ->
            val cells = titles.map { (item as? TableItem)?.getCellText(it.key) ?: "" }
            val texts = ArrayList<TextView>()
            val images = ArrayList<ImageView>()
            val view = row(cells, false) { _, text, image ->
                texts.add(text)
                images.add(image)
            }
            view.setOnClickListener { itemClickListener?.invoke(item) }
            rowBindListener?.invoke(position, texts, images)
            rows.addView(view)
        }
        if (bottomTexts.isNotEmpty()) {
            rows.addView(row(bottomTexts.map { it.title }, true) { _, _, _ -> })
        }
    }

    private fun row(cells: List<String>, bold: Boolean, bind: (Int, TextView, ImageView) -> Unit): LinearLayout {
        val context = fixTableLayout.context
        val padding = (8 * context.resources.displayMetrics.density).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            cells.forEachIndexed { column, cell ->
                val text = TextView(context).apply {
                    text = cell
                    setPadding(padding, padding, padding, padding)
                    if (bold) setTypeface(typeface, Typeface.BOLD)
                    if (column == 0 && !bold) fixTableLayout.verticalHeaderTextColor?.let { setTextColor(it) }
                }
                val image = ImageView(context).apply { visibility = View.GONE }
                addView(text)
                addView(image)
                bind(column, text, image)
            }
        }
    }
}
