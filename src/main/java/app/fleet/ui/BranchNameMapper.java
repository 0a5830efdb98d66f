/*
 * Supplies each branch's name as the item text for the filter adapter's mapper hook.
 */
package app.fleet.ui;

import welratec.trakzee.models.BranchItem;

public final class BranchNameMapper implements FilterAdapter.ItemMapper<BranchItem> {
    BranchNameMapper() {
    }

    @Override
    public String apply(BranchItem item) {
        return item.getBranchName();
    }
}
