/*
 * Contains no fields or methods, only the implicit default constructor.
 */
package welratec.trakzee.models;

public class AddressWiseItem {
}
