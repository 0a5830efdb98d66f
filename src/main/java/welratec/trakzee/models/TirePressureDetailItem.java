/*
 * Declares an empty model type with no fields or methods.
 */
package welratec.trakzee.models;

public class TirePressureDetailItem {
}
