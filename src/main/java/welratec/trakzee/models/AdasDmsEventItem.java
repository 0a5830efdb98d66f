/*
 * No fields or methods are declared, so it holds no values.
 */
package welratec.trakzee.models;

public class AdasDmsEventItem {
}
