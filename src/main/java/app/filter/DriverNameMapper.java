/*
 * Maps each driver to its driver name, giving the filter adapter the string it uses for that
 * driver; it holds no state.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import org.jetbrains.annotations.NotNull;

import welratec.trakzee.models.DriverItem;

public final class DriverNameMapper implements FilterAdapter.ItemMapper<DriverItem.Driver> {
    DriverNameMapper() {}

    @Override
    @NotNull
    public String apply(@NotNull DriverItem.Driver item) {
        return item.getDriverName();
    }
}
