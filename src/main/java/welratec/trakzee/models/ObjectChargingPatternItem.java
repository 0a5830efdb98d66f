/*
 * Declares a class with no fields or methods, so it holds no data.
 */
package welratec.trakzee.models;

public class ObjectChargingPatternItem {
}
