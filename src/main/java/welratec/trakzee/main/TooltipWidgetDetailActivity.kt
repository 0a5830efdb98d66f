/*
 * Shows one tooltip widget passed in the intent: its label, an icon chosen by
 * Utility.getWidgetIcon from the category and status, and a list of its widgets. Vehicle id,
 * number and IMEI come from extras and default to 0, "" and 0. Close acts like Back, and list item
 * clicks go to a TooltipWidgetListener built from the same data.
 */
package welratec.trakzee.main

import adapter.TooltipWidgetDetailAdapter
import android.os.Bundle
import app.fleet.ui.BaseActivity
import helper.Utility
import welratec.trakzee.databinding.ActivityTooltipWidgetDetailBinding
import welratec.trakzee.models.WidgetTooltipData

class TooltipWidgetDetailActivity :
    BaseActivity<ActivityTooltipWidgetDetailBinding>(ActivityTooltipWidgetDetailBinding::inflate) {
    private lateinit var mTooltipWidgetDetailAdapter: TooltipWidgetDetailAdapter
    private var vehicleId = 0
    private var vehicleNumber = ""
    private var imeiNo: Long = 0L
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTooltipWidgetDetailAdapter = TooltipWidgetDetailAdapter(this)
        vehicleId = intent.getIntExtra("vehicle_id", 0)
        vehicleNumber = intent.getStringExtra("vehicle_number") ?: ""
        imeiNo = intent.getLongExtra("imeiNo", 0L)
        val widgetTooltipData =
            intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipData
        binding.tvLabel.text = widgetTooltipData.label
        binding.rvWidgets.adapter = mTooltipWidgetDetailAdapter
        // When widgets is null, the list stays empty.
        widgetTooltipData.widgets?.let {
            mTooltipWidgetDetailAdapter.addData(it)
        }
        val id = Utility.getWidgetIcon(
            widgetTooltipData.categoryId,
            widgetTooltipData.widgetStatusValue
        )
        binding.ivWidgetIcon.setImageResource(id)

        binding.ivClose.setOnClickListener { onCloseClicked() }
        mTooltipWidgetDetailAdapter.setOnItemClickListener(
            TooltipWidgetListener(widgetTooltipData, this)
        )
    }

    private fun onCloseClicked() {
        // Close goes through onBackPressed(), so any Back handling applies to it as well.
        onBackPressed()
    }
}
