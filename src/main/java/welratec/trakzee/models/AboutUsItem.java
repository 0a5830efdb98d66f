/*
 * Has no members; only its name and default constructor exist.
 */
package welratec.trakzee.models;

public class AboutUsItem {
}
