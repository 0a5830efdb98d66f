/*
 * Declares no members; instances are plain objects with no state.
 */
package welratec.trakzee.models;

public class AlternateVoltageDetailModel {
}
