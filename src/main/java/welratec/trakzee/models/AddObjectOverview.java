/*
 * Declares an empty body; there is no data to read from it.
 */
package welratec.trakzee.models;

public class AddObjectOverview {
}
