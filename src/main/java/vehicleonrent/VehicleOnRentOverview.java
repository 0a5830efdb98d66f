/*
 * A class that declares no fields, constructors or methods.
 */
package vehicleonrent;

public class VehicleOnRentOverview {
}
