/*
 * Declares a model class that declares no fields, constructors or methods.
 */
package welratec.trakzee.models;

public class DriverJobSummaryItem {
}
