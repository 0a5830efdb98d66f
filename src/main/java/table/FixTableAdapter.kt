package table

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import column.ColumnItem
import com.welratec.report.overview.FixTableLayout
import tableitem.TableItem
import com.google.gson.Gson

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
    private var headerClickListener: ((Int, ImageView, TextView) -> Unit)? = null
    private var itemClickListener: ((T) -> Unit)? = null
    private var rowBindListener: ((Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit)? = null
    private var sortColumn = -1
    private var ascending = true
    private var cellBindListener: ((Int, TextView, ImageView, View) -> Unit)? = null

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

    fun setOnHeaderClickListener(listener: (Int, ImageView, TextView) -> Unit) {
        headerClickListener = listener
    }

    /** Called for each cell of an item's row with its row's position, text, image and view. */
    fun setOnCellBindListener(listener: (Int, TextView, ImageView, View) -> Unit) {
        cellBindListener = listener
    }

    fun setTextColorizer(listener: (Int, TextView, ImageView, View) -> Unit) = setOnCellBindListener(listener)
    fun getItems(): ArrayList<T> = items
    fun clear() = clearData()
    fun clearItems() = clearData()
    fun refresh() = render()

    fun setItemClickListener(listener: (T) -> Unit) {
        itemClickListener = listener
    }

    fun setOnRowBindListener(listener: (Int, ArrayList<TextView>, ArrayList<ImageView>) -> Unit) {
        rowBindListener = listener
        render()
    }

    /** Sorts the rows by a column's value; sorting the same column again turns the order round. */
    fun sortByColumn(column: Int, selector: (T) -> Comparable<*>?) {
        @Suppress("UNCHECKED_CAST")
        sortColumn(column, compareBy<T> { selector(it) as Comparable<Any>? }::compare)
    }

    /** Sorts the rows by a column with the comparison given; again, the other way round. */
    fun sortColumn(column: Int, comparison: (T, T) -> Int) {
        ascending = if (column == sortColumn) !ascending else true
        sortColumn = column
        items.sortWith { a, b -> if (ascending) comparison(a, b) else comparison(b, a) }
        render()
    }

    /** Shows the image in place of the cell's text. */
    fun setCellImage(resId: Int, imageView: ImageView, textView: TextView) {
        imageView.setImageResource(resId)
        imageView.visibility = View.VISIBLE
        textView.visibility = View.GONE
    }

    fun setData(list: List<T>) = setItems(list)
    fun getItemList(): ArrayList<T> = items

    /** A tap on a column's header, with the column's index, key and header text. */
    fun setSortClickListener(listener: (Int, String, TextView) -> Unit) =
        setOnHeaderClickListener { column, _, text -> listener(column, titles[column].key, text) }

    private fun render() {
        val rows = fixTableLayout.rows
        rows.removeAllViews()
        val header = listOf(cornerText.ifEmpty { titles.firstOrNull()?.title ?: "" }) + titles.drop(1).map { it.title }
        rows.addView(row(header, true) { column, text, image ->
            text.setOnClickListener { headerClickListener?.invoke(column, image, text) }
        })
        items.forEachIndexed { position, item ->
            // A TableItem gives its cell texts; other items are read by the keys as JSON field names.
            val values = if (item is TableItem) null else Gson().toJsonTree(item).takeIf { it.isJsonObject }?.asJsonObject
            val cells = titles.map { column ->
                (item as? TableItem)?.getCellText(column.key)
                    ?: values?.get(column.key)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }
                    ?: ""
            }
            val texts = ArrayList<TextView>()
            val images = ArrayList<ImageView>()
            val view = row(cells, false) { _, text, image ->
                text.setOnClickListener { itemClickListener?.invoke(item) }
                cellBindListener?.invoke(position, text, image, text)
                texts.add(text)
                images.add(image)
            }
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

    /** Empties the table before a new load, under the name the chart reports call. */
    fun reset() = clearData()

    fun updateData(list: List<T>) = setItems(list)

    /** A tap on a column's header, with the column's index, sort image, key and header text. */
    fun setSorter(listener: (Int, ImageView, String, TextView) -> Unit) =
        setOnHeaderClickListener { column, image, text -> listener(column, image, titles[column].key, text) }

    /** The rows the table holds, as an export writes them. */
    fun exportRows(): ArrayList<T> = items
}
