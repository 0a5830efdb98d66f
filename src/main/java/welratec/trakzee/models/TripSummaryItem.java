/*
 * Declares a class with no members, so its instances carry nothing but their type.
 */
package welratec.trakzee.models;

public class TripSummaryItem {
}
