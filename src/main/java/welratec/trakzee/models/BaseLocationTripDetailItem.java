/*
 * No state or behaviour is declared in this class body.
 */
package welratec.trakzee.models;

public class BaseLocationTripDetailItem {
}
