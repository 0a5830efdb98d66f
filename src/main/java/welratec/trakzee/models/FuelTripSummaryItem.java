/*
 * Declares the type alone, with no fields, methods or explicit constructor.
 */
package welratec.trakzee.models;

public class FuelTripSummaryItem {
}
