/*
 * No fields or methods exist, so instances carry no data.
 */
package welratec.trakzee.models;

public class AnalogDataDetailItem {
}
