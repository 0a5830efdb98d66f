/*
 * Declares an empty class whose instances hold nothing beyond their type.
 */
package welratec.trakzee.models;

public class VehicleTireAllocationTireSummaryModel {
}
