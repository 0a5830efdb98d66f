/*
 * Declares a generic type whose body is empty, so T constrains nothing.
 */
package app.api;

public class ReportResponse<T> {
}
