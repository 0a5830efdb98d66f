/*
 * Has an empty body and so defines no state or behaviour.
 */
package welratec.trakzee.models;

public class AlertPOIBean {
}
