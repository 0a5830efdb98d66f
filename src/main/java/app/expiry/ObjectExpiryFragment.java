/*
 * Shows object expiry entries as a table inside the shared report screen and lets a status filter
 * dialog narrow them. setUpAdapter colours every cell's text with the theme font colour and turns
 * swipe off. It then subscribes to the shared view model's expiry list. Each emission drops
 * dismissed entries, sorts the rest by sort key and pushes them into the table adapter. onApply is
 * called back by the dialog that createItemAdapter builds, and it rebuilds the rows from the
 * constant map of expired objects. Both paths write the expiredItems field first and then hand it
 * to the adapter.
 */
package app.expiry;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.eagleeye.gps.R;
import com.welratec.report.overview.FixTableLayout;

import report.BaseReportFragment;

import app.filter.StatusFilterDialog2;

import table.FixTableAdapter;

import base.BaseDialog;

import common.Constants;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.comparisons.ComparisonsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import expiry.ExpiryItem;

public final class ObjectExpiryFragment
        extends BaseReportFragment<ExpiryItem>
        implements StatusFilterDialog2.ApplyListener {

    @Nullable
    public String getTitleText() {
        String string = this.requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ng.OBJECT_EXPIRY_SUMMARY)");
        return string;
    }

    @Nullable
    public String getScreenName() {
        return "object_expiry_summary";
    }

    @Nullable
    public String getReportId() {
        return "0000";
    }

    @Nullable
    public String getGroupName() {
        return "Overview";
    }

    @Nullable
    public String getSubtitle() {
        return "0000";
    }

    @Nullable
    public String getObjectTitle() {
        String string = this.requireActivity().getString(R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
        return string;
    }

    @Nullable
    public String getSummaryTitle() {
        // The summary title reuses the same string resource as getTitleText.
        String string = this.requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…ng.OBJECT_EXPIRY_SUMMARY)");
        return string;
    }

    /**
     * Builds the status filter dialog with this fragment as its listener, so choosing a status in
     * it ends in onApply.
     */
    public BaseDialog createItemAdapter() {
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new StatusFilterDialog2(requireActivity, this);
    }

    @NotNull
    public ArrayList createTitleItems(@NotNull List headers) {
        // The headers list is only null-checked; the columns come from ExpiryItem.Companion for
        // the current activity.
        Intrinsics.checkNotNullParameter(headers, "headers");
        ExpiryItem.Companion companion = ExpiryItem.Companion;
        FragmentActivity requireActivity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity);
    }

    public void onItemClick(@NotNull ExpiryItem item) {
    }

    public FixTableAdapter createTable(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList titleItems, @NotNull ArrayList bottomTextItems, @NotNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new FixTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    public void loadData() {
    }

    @Override
    public void setUpAdapter() {
        FixTableAdapter<ExpiryItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Runs for each cell the adapter draws and ignores position, so every cell gets the
            // same theme font colour; Unit.INSTANCE is returned because the callback is a Kotlin
            // function type returning Unit.
            tableAdapter.setTextColorizer((position, textView, imageView, view) -> {
                Intrinsics.checkNotNullParameter(textView, "textView");
                textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
                return Unit.INSTANCE;
            });
        }

        setSwipeEnabled(false);
        initAdapters();

        // Observing is the last step, after swipe is disabled and initAdapters has run.
        final ObjectExpiryFragment fragment = this;
        // Bound to the view lifecycle owner, so emissions stop when the view is destroyed and a
        // recreated view registers a fresh observer.
        getSharedViewModel().getExpiryData().getLiveData().observe(
                this.getViewLifecycleOwner(),
                list -> onExpiryListChanged(fragment, list)
        );
    }

    private static final void onExpiryListChanged(ObjectExpiryFragment fragment, List<ExpiryItem> list) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Each emission replaces the field with a new list holding only undismissed entries; for
        // example [A dismissed, B, C] becomes [B, C].
        fragment.expiredItems = new ArrayList<>(
                list.stream()
                        .filter(item -> !item.isDismissed())
                        .collect(Collectors.toList())
        );

        // Sorting is skipped for zero or one entry, where the order cannot change.
        if (fragment.expiredItems.size() > 1) {
            CollectionsKt.sortWith(fragment.expiredItems, new Comparator() {
                public int compare(Object a, Object b) {
                    int firstKey = ((ExpiryItem)a).getSortKey();
                    int secondKey = ((ExpiryItem)b).getSortKey();
                    // Ascending by sort key: keys 3 and 1 put the item with key 1 first. Kotlin's
                    // sortWith is stable, so entries with equal keys keep their incoming order.
                    return ComparisonsKt.compareValues(firstKey, secondKey);
                }
            });
        }

        FixTableAdapter<ExpiryItem> adapter = fragment.getTableAdapter();
        if (adapter != null) {
            adapter.setItems(fragment.expiredItems);
        }

        // Loading is hidden even when no table adapter exists, so the indicator never stays up
        // after data arrives.
        fragment.hideLoading();
    }


    public void onApply(int category) {
        // Both the field and the adapter are emptied first, so rows from the previous filter never
        // remain next to the new ones.
        this.expiredItems.clear();
        FixTableAdapter tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.clear();
        }
        // -1 selects every category: all map values are taken, then sorted with ExpiryComparator
        // when there are at least two.
        if (category == -1) {
            this.expiredItems.addAll(Constants.INSTANCE.getObjectExpiredHashMap().values());
            ArrayList<ExpiryItem> items = this.expiredItems;
            if (items.size() > 1) {
                CollectionsKt.sortWith(items, new ExpiryComparator());
            }
        } else {
            Iterable values = Constants.INSTANCE.getObjectExpiredHashMap().values();
            Iterator iterator = values.iterator();

            // Keeps only entries whose category id equals the chosen one, in the map's iteration
            // order; an unmatched id leaves the table empty.
            while(iterator.hasNext()) {
                Object element = iterator.next();
                ExpiryItem item = (ExpiryItem)element;
                if (item.getCategoryId() == category) {
                    this.expiredItems.add(item);
                }
            }
        }

        // The adapter is fetched again because the local variable was reused for the earlier
        // clear.
        tableAdapter = this.getTableAdapter();
        if (tableAdapter != null) {
            tableAdapter.setItems(this.expiredItems);
        }

        // Analytics event
        selectFilterEvent("report_filter",getScreenName());

    }

    public Void createHeaderAdapter() {
        return null;
    }

    /**
     * Rows currently shown. Each observer emission replaces it with a new list, and onApply clears
     * and refills it in place.
     */
    private ArrayList<ExpiryItem> expiredItems = new ArrayList();
}
