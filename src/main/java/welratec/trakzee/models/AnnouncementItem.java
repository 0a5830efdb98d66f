/*
 * Holds no fields or methods, so it carries no values.
 */
package welratec.trakzee.models;

public class AnnouncementItem {
}
