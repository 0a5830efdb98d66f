/*
 * Declares an empty model type; instances carry no data of their own.
 */
package welratec.trakzee.models;

public class TemperatureDailySummaryItem {
}
