/*
 * Declares a model class with no fields or methods of its own.
 */
package welratec.trakzee.models;

public class FindNearByVehicle {
}
