/*
 * Orders spinner entries by spinnerText with compareValues, where a null text sorts first.
 */
package filter

import welratec.trakzee.models.SpinnerItem
import java.util.Comparator

class SpinnerTextComparator : Comparator<SpinnerItem> {
    override fun compare(o1: SpinnerItem, o2: SpinnerItem): Int {
       return  compareValues(o1.spinnerText, o2.spinnerText)
    }
}
