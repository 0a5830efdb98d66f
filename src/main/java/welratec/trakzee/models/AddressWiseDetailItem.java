/*
 * Empty class: no fields, no accessors, no behaviour of its own.
 */
package welratec.trakzee.models;

public class AddressWiseDetailItem {
}
