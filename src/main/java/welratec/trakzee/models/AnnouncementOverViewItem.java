/*
 * Empty type with only the implicit constructor Java provides.
 */
package welratec.trakzee.models;

public class AnnouncementOverViewItem {
}
