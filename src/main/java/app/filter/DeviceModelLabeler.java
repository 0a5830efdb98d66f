package app.filter;

import java.util.Objects;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.DeviceTypeItem;

/**
 * Maps a device type item to its device model name.
 */
public final class DeviceModelLabeler implements FilterAdapter.ItemMapper<DeviceTypeItem> {
    DeviceModelLabeler() {
    }

    @Override
    public String apply(DeviceTypeItem item) {
        return Objects.requireNonNull(item.getDeviceModel());
    }
}
