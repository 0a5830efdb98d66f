/*
 * Shows a filter dialog where the user ticks companies, branches and objects through adapters held
 * by BaseDialog, and picks one vehicle category from a local list of three fixed items. A radio
 * group chooses which of the four adapters the single shared RecyclerView shows, and the search
 * box filters only that adapter, showing an empty view when nothing matches. Apply validates the
 * picks, stores them as the saved ids and the applied category, and hands them to the Callback.
 * Cancel, the back key and the toolbar navigation restore the saved ids and category instead. The
 * binding is created in onCreate, so every method that reads it must run after that.
 */
package app.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;

import filter.CheckItemAdapter;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import model.FilterItem;

import ui.binding.FilterDialogBinding;

import utils.AppUtils;
import utils.NetworkUtils;

public final class FilterDialog5 extends BaseDialog implements RadioGroup.OnCheckedChangeListener {
    /**
     * May be null. When it is, applyFilter still validates and checks the network, but it saves
     * nothing, reports nothing and leaves the dialog open.
     */
    private final Callback callback;
    private FilterDialogBinding binding;
    private CheckItemAdapter adVehicleCategory;
    /**
     * Category id that was last applied, or read during setup. cancelFilter writes it back into
     * the category adapter so that an unapplied category pick is undone.
     */
    private int selectedCategory;
    /**
     * Holds the three fixed categories All, Movable and Immovable, which setupViews adds once and
     * hands to the category adapter.
     */
    private ArrayList<FilterItem> categories = new ArrayList<FilterItem>();

    // ── Constructor ───────────────────────────────────────────────────────────

    public FilterDialog5(FragmentActivity context, Callback callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.callback = callback;
    }

    // ── Apply / Cancel ────────────────────────────────────────────────────────

    private void applyFilter() {
        // Reads all four selections before any check. The category string goes through
        // Integer.parseInt, so it must hold a single plain integer; any other text, the empty
        // string included, throws NumberFormatException before validation starts.
        String objectName;
        String companyName = getCompanyAdapter().getSelectedIds();
        int categoryId = Integer.parseInt(adVehicleCategory.getSelectedIds());
        String branchName = getBranchAdapter().getSelectedIds();
        objectName = getObjectAdapter().getSelectedIds();

        // Checks run in the order company, branch, object, so only the first empty selection is
        // reported. An empty string from getSelectedIds is treated as nothing ticked.
        if (Intrinsics.areEqual(companyName, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_company);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_company)");
            AppUtils.Companion.showMessage(context, message);
        } else if (Intrinsics.areEqual(branchName, "")) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_branch);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_branch)");
            AppUtils.Companion.showMessage(context, message);
        } else if (binding.objectRadio.getVisibility() != View.VISIBLE || !Intrinsics.areEqual(objectName, "")) {

            // Reached when the object tab is not visible or at least one object is ticked. For
            // example, with objectRadio gone and no object ticked, the empty object string still
            // passes to this branch.
            Context networkContext = getContext();
            Intrinsics.checkNotNullExpressionValue(networkContext, "context");
            // With no network, only a toast is shown. Nothing is saved and the dialog stays open
            // with its unsaved picks.
            if (NetworkUtils.INSTANCE.isNetworkAvailable(networkContext)) {
                if (callback != null) {
                    // Saved ids and selectedCategory are updated before the callback and the
                    // dismiss. A later cancelFilter therefore restores these applied values rather
                    // than the ones from the previous apply.
                    setDirty(false);
                    selectCompanies(companyName);
                    selectBranches(branchName);
                    setSavedCompanyIds(companyName);
                    setSavedBranchIds(branchName);
                    this.selectedCategory = categoryId;
                    setSavedVehicleIds(objectName);
                        // The company, branch and object ids and the numeric category.
                        callback.onFilterApplied(companyName, getBranchAdapter().getSelectedIds(), objectName,categoryId);

                    // The keyboard is hidden while the search view is still attached, then the
                    // dialog closes if it is showing, and refreshData runs last.
                    Context context3 = getContext();
                    FilterDialogBinding filterDialogBinding = this.binding;
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it never runs. This check fails only when binding is read
                    // before onCreate has set it.
                    if (filterDialogBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        filterDialogBinding = null;
                    }
                    AppUtils.Companion.hideKeyboard(context3, filterDialogBinding.searchView);
                    if (isShowing()) {
                        dismiss();
                    }
                    refreshData();
                }
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Objects are visible but none is ticked, so apply stops here with a message.
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String message = getContext().getString(R.string.please_select_vehicle);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.please_select_vehicle)");
            AppUtils.Companion.showMessage(context, message);
        }
    }

    private void cancelFilter() {
        // The close listener receives true only when isCloseNotificationEnabled() is true and
        // AppUtils does not report close as suppressed; otherwise it receives false.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        // Undoes unapplied picks by putting back the category, companies and branches saved by the
        // last apply (or, for the category, the value read at setup) before refreshData runs.
        adVehicleCategory.setSelectedId(this.selectedCategory);
        selectCompanies(getSavedCompanyIds());
        selectBranches(getSavedBranchIds());
        refreshData();

        Context context = getContext();
        FilterDialogBinding filterDialogBinding = this.binding;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding = null;
        }
        AppUtils.Companion.hideKeyboard(context, filterDialogBinding.searchView);

        // The isShowing guard skips a second dismiss when the dialog is already closed, as can
        // happen when onBackPressed's super call has closed it first.
        if (isShowing()) {
            dismiss();
        }
    }


    /**
     * Runs once from onCreate after the binding exists. It wires the views, builds the category
     * list, records the starting category and sets up the count labels.
     */
    private void setupViews() {
        FilterDialogBinding filterDialogBinding = this.binding;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding = null;
        }
        setContentView(filterDialogBinding.getRoot());

        FilterDialogBinding filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        SearchView searchView = filterDialogBinding2.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setupSearchView(searchView);

        FilterDialogBinding filterDialogBinding3 = this.binding;
        if (filterDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding3 = null;
        }
        // The radio listener is set here, before companyRadio is checked near the end. That later
        // check therefore fires onCheckedChanged, which attaches the company adapter to the list.
        filterDialogBinding3.radioGroup.setOnCheckedChangeListener(this);

        FilterDialogBinding filterDialogBinding4 = this.binding;
        if (filterDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding4 = null;
        }
        // One RecyclerView serves all four lists; onCheckedChanged swaps its adapter per tab.
        filterDialogBinding4.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        FilterDialogBinding filterDialogBinding5 = this.binding;
        if (filterDialogBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding5 = null;
        }
        filterDialogBinding5.searchView.setOnQueryTextListener(new SearchListener());

        // The category adapter is set to single-select, and its single selected id is what
        // applyFilter and setup parse as an int. Items are shown by their name.
        this.adVehicleCategory = new CheckItemAdapter(getContext());
        adVehicleCategory.setMultiSelect(false);
        adVehicleCategory.setItemMapper(FilterItem::getName);

        // Build static category list
        categories.add(new FilterItem("All", 0, false));
        categories.add(new FilterItem("Movable", 1, false));
        categories.add(new FilterItem("Immovable", 2, false));

        adVehicleCategory.setItems(categories);

        FilterDialogBinding filterDialogBinding6 = this.binding;
        if (filterDialogBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding6 = null;
        }
        filterDialogBinding6.toolbarLayout.toolbar.setTitle(getContext().getString(R.string.filter));

        FilterDialogBinding filterDialogBinding7 = this.binding;
        if (filterDialogBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding7 = null;
        }
        filterDialogBinding7.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);

        FilterDialog5 filterDialog5 = this;
        FilterDialogBinding filterDialogBinding8 = this.binding;
        if (filterDialogBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding8 = null;
        }
        // Both toolbar lambdas capture the dialog as filterDialog5 and forward it to the static
        // helpers below.
        filterDialogBinding8.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(filterDialog5, item));

        FilterDialogBinding filterDialogBinding9 = this.binding;
        if (filterDialogBinding9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding9 = null;
        }
        filterDialogBinding9.toolbarLayout.toolbar.setNavigationOnClickListener(view -> onNavigationClicked(filterDialog5, view));

        refreshData();

        // selectedCategory is taken after refreshData, from whatever the category adapter then
        // reports. It is the value cancelFilter restores until an apply replaces it.
        this.selectedCategory = Integer.parseInt(adVehicleCategory.getSelectedIds());

        FilterDialogBinding filterDialogBinding10 = this.binding;
        if (filterDialogBinding10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding10 = null;
        }
        // Checking Company makes it the starting tab and, through the listener set above, loads
        // the company list.
        filterDialogBinding10.companyRadio.setChecked(true);
        filterDialogBinding10.vehicleCategoryLabel.setVisibility(View.VISIBLE);

        // Refreshes the radio button labels whenever the base dialog's filter changes
        final class  UpdateLabelsAction extends Lambda implements Function0 {
            /**
             * Arity 0 matches Function0, and invoke returns Unit as that interface requires.
             */
            UpdateLabelsAction() {
                super(0);
            }

            public final void update() {
                updateLabels();
            }

            @Override
            public Object invoke() {
                update();
                return Unit.INSTANCE;
            }

        }

        // Wrapping updateLabels in a Function0 lets BaseDialog call it back when its data changes,
        // which keeps the count labels in step with the adapters.
        setOnDataChangedListener(new UpdateLabelsAction());
    }

    /**
     * Toolbar menu handler. Only R.id.menu_apply triggers applyFilter, and false is returned for
     * every item, so no click is reported as consumed.
     */
    private static final boolean onMenuItemSelected(FilterDialog5 dialog, MenuItem item) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (item.getItemId() == R.id.menu_apply) {
            dialog.applyFilter();
        }
        return false;
    }

    /**
     * A click on the navigation icon goes through cancelFilter, the same path the back key ends
     * in.
     */
    private static final void onNavigationClicked(FilterDialog5 dialog, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        dialog.cancelFilter();
    }

    /**
     * Runs after the company adapter has been attached. It scrolls only when exactly one company
     * is ticked, moving to that item's index, and leaves the position alone for zero or several
     * ticks.
     */
    private static final void scrollToSelectedCategory(FilterDialog5 dialog) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        if (dialog.getCompanyAdapter().getSelectedCount() == 1) {
            FilterDialogBinding filterDialogBinding = dialog.binding;
            if (filterDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding = null;
            }
            filterDialogBinding.recyclerView.scrollToPosition(dialog.getCompanyAdapter().findFirstCheckedIndex());
        }
    }


    /**
     * Each label is the resource text followed by the adapter's count. For example, with three
     * companies ticked the company button reads the company string plus " ( 3 )". Counts are read
     * at call time, so this re-runs through the data-changed listener.
     */
    private void updateLabels() {
        FilterDialogBinding filterDialogBinding = this.binding;
        FilterDialogBinding filterDialogBinding2 = null;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding = null;
        }
        String concat = getContext().getString(R.string.company).concat(" ( " + getCompanyAdapter().getSelectedCount() + " )");
        filterDialogBinding.companyRadio.setText(concat);

        FilterDialogBinding filterDialogBinding3 = this.binding;
        if (filterDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding3 = null;
        }
        String concat2 = getContext().getString(R.string.branch).concat(" ( " + getBranchAdapter().getSelectedCount() + " )");
        filterDialogBinding3.branchRadio.setText(concat2);

        FilterDialogBinding filterDialogBinding4 = this.binding;
        if (filterDialogBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding4 = null;
        }
        String concat3 = getContext().getString(R.string.object).concat(" ( " + getObjectAdapter().getSelectedCount() + " )");
        filterDialogBinding4.objectRadio.setText(concat3);

        FilterDialogBinding filterDialogBinding5 = this.binding;
        // The same uninitialized check written the other way round; the throw means
        // filterDialogBinding2 is always non-null when used below.
        if (filterDialogBinding5 != null) {
            filterDialogBinding2 = filterDialogBinding5;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        filterDialogBinding2.vehicleCategoryLabel.setText(getContext().getString(R.string.vehicle_category));
    }


    @Override
    public void dismiss() {
        // super.dismiss runs first. The query is then cleared without submitting, focus dropped
        // and the keyboard hidden, so the dialog reopens with an empty search.
        super.dismiss();
        FilterDialogBinding filterDialogBinding = this.binding;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding = null;
        }
        filterDialogBinding.searchView.setQuery("", false);

        FilterDialogBinding filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        filterDialogBinding2.searchView.clearFocus();

        Context context = getContext();
        FilterDialogBinding filterDialogBinding3 = this.binding;
        if (filterDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding3 = null;
        }
        AppUtils.Companion.hideKeyboard(context, filterDialogBinding3.searchView);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs before cancelFilter, so the saved selections are restored even
        // when the super call has already closed the dialog.
        super.onBackPressed();
        cancelFilter();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Switching tabs first clears the search without submitting, drops focus and hides the
        // keyboard. This ensures no query from the previous list carries over.
        FilterDialogBinding filterDialogBinding = this.binding;
        if (filterDialogBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding = null;
        }
        filterDialogBinding.searchView.setQuery("", false);

        FilterDialogBinding filterDialogBinding2 = this.binding;
        if (filterDialogBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding2 = null;
        }
        filterDialogBinding2.searchView.clearFocus();

        Context context = getContext();
        FilterDialogBinding filterDialogBinding3 = this.binding;
        if (filterDialogBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            filterDialogBinding3 = null;
        }
        AppUtils.Companion.hideKeyboard(context, filterDialogBinding3.searchView);

        // A null group gives a null id, and a null id or one matching none of the four buttons
        // leaves the current adapter in place.
        Integer checkedRadioButtonId2 = group != null ? Integer.valueOf(group.getCheckedRadioButtonId()) : null;

        if (checkedRadioButtonId2 != null && checkedRadioButtonId2.intValue() == R.id.rbCompany) {
            // Each branch resets the chosen adapter's filter before attaching it, so that the
            // newly shown list starts unfiltered, in line with the query that was just cleared.
            getCompanyAdapter().resetFilter();

            FilterDialogBinding filterDialogBinding4 = this.binding;
            if (filterDialogBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding4 = null;
            }
            filterDialogBinding4.recyclerView.setAdapter(getCompanyAdapter());

            FilterDialogBinding filterDialogBinding5 = this.binding;
            if (filterDialogBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding5 = null;
            }
            // Posted to the RecyclerView's queue so the scroll runs after the new adapter has been
            // set, not in the same pass.
            filterDialogBinding5.recyclerView.post(() -> scrollToSelectedCategory(this));
        } else if (checkedRadioButtonId2 != null && checkedRadioButtonId2.intValue() == R.id.rbBranch) {
            getBranchAdapter().resetFilter();

            FilterDialogBinding filterDialogBinding6 = this.binding;
            if (filterDialogBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding6 = null;
            }
            filterDialogBinding6.recyclerView.setAdapter(getBranchAdapter());
        } else if (checkedRadioButtonId2 != null && checkedRadioButtonId2.intValue() == R.id.rbVehicle) {
            getObjectAdapter().resetFilter();

            FilterDialogBinding filterDialogBinding7 = this.binding;
            if (filterDialogBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding7 = null;
            }
            filterDialogBinding7.recyclerView.setAdapter(getObjectAdapter());
        } else if (checkedRadioButtonId2 != null && checkedRadioButtonId2.intValue() == R.id.rbVehicleCategory) {
            // The category tab reuses the shared list with the local single-select adapter.
            adVehicleCategory.resetFilter();

            FilterDialogBinding filterDialogBinding8 = this.binding;
            if (filterDialogBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding8 = null;
            }
            filterDialogBinding8.recyclerView.setAdapter(adVehicleCategory);
        }
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned before setupViews, which reads it throughout. Any binding
        // access before this line throws.
        FilterDialogBinding inflate = FilterDialogBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setupViews();
    }

    // ── Inner classes ─────────────────────────────────────────────────────────

    private final class SearchListener implements SearchView.OnQueryTextListener {
        SearchListener() {
        }

        /**
         * Routes each text change to the filter of the adapter on the current tab. Any id other
         * than branch, company or object, including no checked button, falls through to the
         * category adapter. Returns true to mark the change as handled.
         */
        @Override
        public boolean onQueryTextChange(String s) {
            Intrinsics.checkNotNullParameter(s, "query");
            FilterDialogBinding filterDialogBinding = FilterDialog5.this.binding;
            if (filterDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding = null;
            }
            int checkedRadioButtonId = filterDialogBinding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                getBranchAdapter().getFilter().filter(s, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                getCompanyAdapter().getFilter().filter(s, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbVehicle) {
                getObjectAdapter().getFilter().filter(s, new FilterCompleteListener());
            } else {
                adVehicleCategory.getFilter().filter(s, new FilterCompleteListener());
            }
            return true;
        }

        /**
         * Submitting only hides the keyboard, since filtering already happens on each text change.
         */
        @Override
        public boolean onQueryTextSubmit(String s) {
            Intrinsics.checkNotNullParameter(s, "query");
            Context hostActivity = FilterDialog5.this.getContext();
            FilterDialogBinding filterDialogBinding = FilterDialog5.this.binding;
            if (filterDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding = null;
            }
            AppUtils.Companion.hideKeyboard(hostActivity, filterDialogBinding.searchView);
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        FilterCompleteListener() {
        }

        /**
         * The count is the number of items left after filtering. A count of 0 shows the empty view
         * (0 is View.VISIBLE) and any other count hides it (8 is View.GONE).
         */
        @Override
        public void onFilterComplete(int i) {
            FilterDialogBinding filterDialogBinding = FilterDialog5.this.binding;
            if (filterDialogBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                filterDialogBinding = null;
            }
            filterDialogBinding.emptyLayout.emptyView.setVisibility(i == 0 ? 0 : 8);
        }
    }

    // ── Callback interface ────────────────────────────────────────────────────

    public interface Callback {
        /**
         * categoryId is the numeric id of the selected category; the others are the ticked ids.
         */
        void onFilterApplied(String companyName,String branchId ,String objectId, int categoryId);
    }
}
