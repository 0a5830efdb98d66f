/*
 * Defines nothing but its name; each instance is empty.
 */
package welratec.trakzee.models;

public class AnnouncementForItem {
}
