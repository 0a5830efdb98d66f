/*
 * Declares a class with no fields or methods, so its instances hold no data.
 */
package welratec.trakzee.models;

public class UserBean {
}
