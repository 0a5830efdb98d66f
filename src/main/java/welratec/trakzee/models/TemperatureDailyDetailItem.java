/*
 * Declares an empty model type with no fields or methods at all.
 */
package welratec.trakzee.models;

public class TemperatureDailyDetailItem {
}
