package welratec.trakzee.widget.filter.datefilter

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import com.eagleeye.gps.R
import java.util.Calendar

/**
 * The date range picker that report screens open for a result (not in the first commit): today,
 * yesterday or the last 7 days. A tapped range is handed back as "from" and "to" (epoch
 * milliseconds) with its "datePosition"; back hands nothing.
 */
class ReportDateDialogFilter : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val names = listOf(getString(R.string.today), getString(R.string.yesterday), getString(R.string.last_7_days))
        val list = ListView(this)
        list.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, names)
        list.setOnItemClickListener { _, _, position, _ ->
            val (from, to) = range(position, Calendar.getInstance())
            setResult(RESULT_OK, Intent().putExtra("from", from.timeInMillis).putExtra("to", to.timeInMillis)
                .putExtra("datePosition", position))
            finish()
        }
        setContentView(list)
    }

    companion object {
        /** The range at a position of the list, as of now: from midnight of its first day to its end. */
        fun range(position: Int, now: Calendar): Pair<Calendar, Calendar> {
            val from = (now.clone() as Calendar).apply {
                add(Calendar.DAY_OF_YEAR, if (position == 2) -6 else -position)
                set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
            }
            val to = if (position == 1) {
                (from.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, 1); add(Calendar.MILLISECOND, -1) }
            } else now.clone() as Calendar
            return from to to
        }
    }
}
