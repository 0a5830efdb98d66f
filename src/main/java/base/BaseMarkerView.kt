package base

import android.content.Context
import android.graphics.Bitmap
import com.github.mikephil.charting.components.MarkerView

/** A chart marker built from a layout, with the arrow bitmap that points at the touched value. */
open class BaseMarkerView(context: Context, layoutResource: Int, val arrow: Bitmap) :
    MarkerView(context, layoutResource)
