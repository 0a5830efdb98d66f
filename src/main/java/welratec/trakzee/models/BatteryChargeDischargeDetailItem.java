/*
 * An empty class: its instances have no fields to read.
 */
package welratec.trakzee.models;

public class BatteryChargeDischargeDetailItem {
}
