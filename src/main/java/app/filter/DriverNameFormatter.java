/*
 * Maps each driver to its name for the driver adapter, which DriverFilterDialog4 sets as its item
 * mapper.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.DriverItem;

public final class DriverNameFormatter implements FilterAdapter.ItemMapper<DriverItem.Driver> {
    DriverNameFormatter() {
    }

    @Override
    public String apply(DriverItem.Driver item) {
        return item.getDriverName();
    }

}
