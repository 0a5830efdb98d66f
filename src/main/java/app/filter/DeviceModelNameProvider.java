/*
 * Supplies each device type's model string as the text the filter adapter displays and searches
 * for that item.
 */
package app.filter;

import app.fleet.ui.FilterAdapter;

import kotlin.jvm.internal.Intrinsics;

import welratec.trakzee.models.DeviceTypeItem;

public final class DeviceModelNameProvider implements FilterAdapter.ItemMapper<DeviceTypeItem> {
    DeviceModelNameProvider() {}

    @Override
    public String apply(DeviceTypeItem item) {
        String deviceModel = item.getDeviceModel();
        // Throws a NullPointerException for an item with no model, so a null label never reaches
        // the adapter.
        Intrinsics.checkNotNull(deviceModel);
        return deviceModel;
    }
}
