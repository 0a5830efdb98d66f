/*
 * A member-less class; creating one yields an object without state.
 */
package welratec.trakzee.models;

public class ActiveElockStatusBean {
}
