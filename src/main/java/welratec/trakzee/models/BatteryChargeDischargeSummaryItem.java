/*
 * Has no members, so it stores and computes nothing.
 */
package welratec.trakzee.models;

public class BatteryChargeDischargeSummaryItem {
}
