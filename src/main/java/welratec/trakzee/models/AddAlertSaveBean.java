/*
 * Has no fields, getters or setters; it stores no data.
 */
package welratec.trakzee.models;

public class AddAlertSaveBean {
}
