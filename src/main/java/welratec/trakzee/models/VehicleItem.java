/*
 * Declares an empty class whose instances have no fields to read or set.
 */
package welratec.trakzee.models;

public class VehicleItem {
}
