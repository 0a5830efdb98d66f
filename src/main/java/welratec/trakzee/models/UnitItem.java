/*
 * Declares an empty class whose instances carry no fields and offer no methods.
 */
package welratec.trakzee.models;

public class UnitItem {
}
