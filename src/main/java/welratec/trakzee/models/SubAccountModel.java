/*
 * Declares an empty model type with no fields, methods or behavior.
 */
package welratec.trakzee.models;

public class SubAccountModel {
}
