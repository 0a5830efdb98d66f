/*
 * Declares an empty model with an empty nested Status type and no fields.
 */
package welratec.trakzee.models;

public class JobFilterModel {

    public static class Status {
    }
}
