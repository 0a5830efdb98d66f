/*
 * An empty class, usable only as a type and default instance.
 */
package welratec.trakzee.models;

public class AddAlertTypeBean {
}
