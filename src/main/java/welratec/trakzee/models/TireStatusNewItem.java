/*
 * Declares an empty model type with no fields or behavior.
 */
package welratec.trakzee.models;

public class TireStatusNewItem {
}
