/*
 * Maps a named filter item to its name for the vehicle-model adapter, throwing
 * NullPointerException when the name is null.
 */
package app.fleet.ui;

import java.util.Objects;

import vehicle.NamedFilterItem;

public final class VehicleModelNameExtractor implements FilterAdapter.ItemMapper<NamedFilterItem> {
    VehicleModelNameExtractor() {
    }

    @Override
    public String apply(NamedFilterItem item) {
        String name = item.getName();
        Objects.requireNonNull(name);
        return name;
    }
}
