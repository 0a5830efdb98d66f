/*
 * Declares an empty model type that holds no fields or behavior.
 */
package welratec.trakzee.models;

public class TemperatureStatusItem {
}
