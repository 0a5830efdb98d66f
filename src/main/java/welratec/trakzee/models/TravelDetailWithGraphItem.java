/*
 * Declares a class with no fields or methods, so its instances carry no data.
 */
package welratec.trakzee.models;

public class TravelDetailWithGraphItem {
}
