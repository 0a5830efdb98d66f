/*
 * Declares a class with no members, so its instances store no state.
 */
package welratec.trakzee.models;

public class VehicleHaltAreaWidgetBean {
}
