/*
 * Holds no state: the body declares no fields or methods.
 */
package welratec.trakzee.models;

public class AddAnnouncementItem {
}
