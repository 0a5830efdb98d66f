/*
 * A class with no fields or methods, so an instance carries no data.
 */
package welratec.trakzee.models;

public class WayPointItem {
}
