package app.expiry;

import java.util.Comparator;

import expiry.ExpiryItem;

/** Orders expired objects by the days they have left, the longest expired first. */
public final class ExpiryComparator implements Comparator<ExpiryItem> {
    @Override
    public int compare(ExpiryItem a, ExpiryItem b) {
        return Integer.compare(a.getSortKey(), b.getSortKey());
    }
}
