/*
 * Maps a branch item to its branch name for the adapter that takes it as item mapper.
 */
package app.fleet.ui;

import welratec.trakzee.models.BranchItem;

public final class BranchNameExtractor implements FilterAdapter.ItemMapper<BranchItem> {
    BranchNameExtractor() {
    }

    @Override
    public String apply(BranchItem item) {
        return item.getBranchName();
    }
}
