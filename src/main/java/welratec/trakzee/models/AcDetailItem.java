/*
 * Empty class with no fields, so any instance holds nothing.
 */
package welratec.trakzee.models;

public class AcDetailItem {
}
