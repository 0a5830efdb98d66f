/*
 * Declares a class with no fields or methods, so it carries no data.
 */
package welratec.trakzee.models;

public class MasterTemperatureDetailSummaryItem {
}
