/*
 * No members are declared here, so each instance is stateless.
 */
package welratec.trakzee.models;

public class AddEditObjectItem {
}
