package summarycards

import android.content.Context
import app.fleet.ui.FilterAdapter
import app.valmedor.ValmeDorFilterListener
import com.eagleeye.gps.R
import databinding.LayEcoDrivingSummaryCardBinding
import welratec.trakzee.models.ValmeDorSummaryItem

/**
 * The eco-driving summary's cards, searched by driver name: a tap on a card opens the driver's
 * detail, a tap on its violations opens the violations.
 */
class EcoDrivingSummaryAdapter(private val context: Context, private val listener: ValmeDorFilterListener) :
    FilterAdapter<ValmeDorSummaryItem.ValmeDorSummary, LayEcoDrivingSummaryCardBinding>(LayEcoDrivingSummaryCardBinding::inflate) {

    init {
        setItemMapper { it.driverName }
    }

    override fun bind(binding: LayEcoDrivingSummaryCardBinding, item: ValmeDorSummaryItem.ValmeDorSummary, position: Int) = binding.run {
        tvDriver.text = item.driverName
        tvRating.text = context.getString(R.string.rating) + ": " + item.rating
        tvScore.text = context.getString(R.string.score) + ": " + item.score
        tvDistance.text = context.getString(R.string.distance) + ": " + item.distance
        tvViolations.text = context.getString(R.string.violations) + ": " + item.violations
        root.setOnClickListener { listener.openDetail(item) }
        tvViolations.setOnClickListener { listener.openViolations(item) }
    }
}
