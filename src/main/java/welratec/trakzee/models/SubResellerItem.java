/*
 * Declares an empty model type; it carries no data or methods.
 */
package welratec.trakzee.models;

public class SubResellerItem {
}
