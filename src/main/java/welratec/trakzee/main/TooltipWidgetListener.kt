package welratec.trakzee.main

import android.app.Activity
import adapter.TooltipWidgetDetailAdapter
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets

/**
 * Not in the first commit: the listener the widget detail screen gives its list, built from the
 * widget shown and the screen. The first commit has no screen that a reading opens, so a tap on a
 * reading is taken and nothing more.
 */
class TooltipWidgetListener(
    private val widgetTooltipData: WidgetTooltipData,
    private val activity: Activity
) : TooltipWidgetDetailAdapter.OnItemClickListener {
    override fun onItemClick(position: Int, item: Widgets) {}
}
