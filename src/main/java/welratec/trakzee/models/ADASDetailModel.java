/*
 * Declares no fields or methods, so instances carry no data.
 */
package welratec.trakzee.models;

public class ADASDetailModel {
}
