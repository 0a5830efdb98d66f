/*
 * Declares a model class that has no fields, constructors or methods.
 */
package welratec.trakzee.models;

public class ExpenseOverViewItem {
}
