/*
 * Empty type: nothing to read, set or compute on its instances.
 */
package welratec.trakzee.models;

public class AdasDmsObjectDetailItem {
}
