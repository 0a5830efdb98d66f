/*
 * Declares an empty class whose instances carry no data, only their type.
 */
package welratec.trakzee.models;

public class ValmeDorDetailItem {
}
