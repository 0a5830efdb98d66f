package adapter

import android.content.Context
import app.fleet.ui.FilterAdapter
import databinding.LayFuelAbnormalDetailCardItemBinding
import table.FuelAbnormalDetailTableAdapter
import welratec.trakzee.models.FuelAbnormalDetailsItem

/**
 * The fuel abnormal detail rows as cards: a tap on a card asks for its playback, a tap on its
 * chart text for its fuel graph.
 */
class FuelAbnormalDetailAdapter(
    private val context: Context,
    private val onItemClick: FuelAbnormalDetailTableAdapter.OnDetailItemClickListener
) : FilterAdapter<FuelAbnormalDetailsItem, LayFuelAbnormalDetailCardItemBinding>(LayFuelAbnormalDetailCardItemBinding::inflate) {

    override fun bind(binding: LayFuelAbnormalDetailCardItemBinding, item: FuelAbnormalDetailsItem, position: Int) {
        binding.tvStartTime.text = "${item.startTime} - ${item.endTime}"
        binding.tvLocation.text = item.location
        binding.tvLevel.text = "${item.startLevel} ${item.fuelUnit} - ${item.endLevel} ${item.fuelUnit}"
        binding.tvDifference.text = "${item.difference} ${item.fuelUnit}"
        binding.root.setOnClickListener { onItemClick.onDetailItemClick(item, false) }
        binding.tvGraph.setOnClickListener { onItemClick.onDetailItemClick(item, true) }
    }
}
