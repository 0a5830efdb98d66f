/*
 * Nothing is declared inside, so an instance carries no values.
 */
package welratec.trakzee.models;

public class AlertDetailCardItem {
}
