/*
 * Orders drivers by driverName with compareValues, which puts a null name before any other.
 */
package filter

import welratec.trakzee.models.DriverItem
import java.util.Comparator

class DriverNameComparator : Comparator<DriverItem.Driver> {
    override fun compare(o1: DriverItem.Driver, o2: DriverItem.Driver): Int {
       return  compareValues(o1.driverName, o2.driverName)
    }

}
