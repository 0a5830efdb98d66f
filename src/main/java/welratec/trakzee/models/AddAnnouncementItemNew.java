/*
 * Empty like its sibling type; no fields or methods are declared.
 */
package welratec.trakzee.models;

public class AddAnnouncementItemNew {
}
