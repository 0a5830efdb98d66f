/*
 * Declares no fields or methods; instances cannot hold any data.
 */
package welratec.trakzee.models;

public class BaseLocationTripItem {
}
