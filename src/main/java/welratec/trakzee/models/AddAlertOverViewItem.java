/*
 * Declares nothing beyond its name; instances have no fields to fill.
 */
package welratec.trakzee.models;

public class AddAlertOverViewItem {
}
