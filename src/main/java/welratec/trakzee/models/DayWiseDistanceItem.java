/*
 * A model class that declares no fields, constructors or methods.
 */
package welratec.trakzee.models;

public class DayWiseDistanceItem {
}
