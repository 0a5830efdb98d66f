/*
 * Shows a non-cancelable, searchable list of SpinnerItem choices where several entries can be
 * checked and confirmed from a toolbar menu. MultiSelectAdapter keeps the live checks and a saved
 * set, while checkId holds the last applied id string. Closing by navigation or back calls
 * selectCheckId, so unapplied checks are undone. Applying copies the selected ids into checkId and
 * the saved set, then sends them with a summary to the CheckIntegration. setItems or setCheckId
 * gives the dialog the selection to fall back to.
 */
package app.fleet.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.MultiSelectDialogBinding;

import com.eagleeye.gps.R;

import utils.AppUtils;

import filter.MultiSelectAdapter;

import listeners.CheckIntegration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import welratec.trakzee.models.SpinnerItem;

public final class MultiSelectDialog extends AppCompatDialog {

    private final MultiSelectDialogBinding binding;


    private CheckIntegration  integration;

    private String checkId = "";

    private MultiSelectAdapter adapter;

    private Context            context;

    public MultiSelectDialog(@NonNull Context ctx, int themeResId, boolean includeAll) {
        super(ctx, themeResId);
        binding = MultiSelectDialogBinding.inflate(LayoutInflater.from(ctx));
        setCancelable(false);
        setContentView(binding.getRoot());
        context = ctx;


        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> {
            // restore previously saved selection
            if (checkId != null && adapter != null) {
                adapter.selectCheckId(checkId);
            }
            dismiss();
        });

        binding.toolbarLayout. toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout. toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply && isShowing()) {
                // includeAll decides how the adapter builds the id string. The result becomes the
                // new fallback and the saved set that getDisplayText reads next.
                checkId = adapter != null ? adapter.getSelectedIds(includeAll) : null;
                if (adapter != null) {
                    adapter.setSavedItems(checkId);
                }

                if (integration != null) {
                    integration.onCheckApplied(Objects.requireNonNull(checkId), getDisplayText());
                }
                dismiss();
            }
            return false;
        });


        adapter = new MultiSelectAdapter(ctx);
        binding.rvItems.setAdapter(adapter);
        binding.rvItems.setLayoutManager(new LinearLayoutManager(ctx));

        binding.  searchView.setOnQueryTextListener(new SearchQueryListener());

        if (adapter != null) adapter.setItemMapper(new SpinnerTextFormatter());
    }

    public MultiSelectDialog(@NonNull Context ctx, int themeResId) {
        this(ctx, themeResId, false);
    }

    /**
     * Also sets the fallback, so leaving without applying restores preselected.
     */
    public void setItems(@NonNull ArrayList<SpinnerItem> data, @NonNull String preselected) {
        checkId = preselected;
        if (adapter != null) {
            adapter.loadItems(data, preselected);
        }
    }

    @Nullable
    public MultiSelectAdapter getAdapter() {
        return adapter;
    }

    /**
     * Joins saved ids with commas, skipping "0": saved ["0","3","7"] gives "3,7". With no adapter
     * or nothing saved it gives an empty string.
     */
    public String getSelectedText(){

        StringBuilder delimitedString = new StringBuilder();
        Iterator<String> iterator = null;
        if (adapter != null) {
            iterator = adapter.getSavedItems().iterator();
        }
        if(iterator!=null)
            while (iterator.hasNext()) {

                // This local shadows the field of the same name.
                String checkId = iterator.next();

                if(!"0".equals(checkId)){

                    if (delimitedString.length() > 0) {

                        checkId = "," + checkId;
                    }

                    delimitedString.append(checkId);
                }

            }

        String checkIdFetched = delimitedString.toString();
        return checkIdFetched;
    }

    /**
     * Returns "All" when the saved ids contain "0". Otherwise, with more than two saved ids it
     * shows the first saved name and how many names follow, so [North, South, East] gives "North
     * +2". With one or two ids it joins the names with commas.
     */
    public String getDisplayText() {
        ArrayList<String> savedItems = null;
        if (adapter != null) {
            savedItems = adapter.getSavedItems();
        }
        // With no adapter this throws NullPointerException before any text is built.
        Objects.requireNonNull(savedItems);

        if (savedItems.contains("0")) {
            return "All";
        } else if (savedItems.size() > 2) {
            String mSize = "";
            if (adapter != null) {
                mSize = String.valueOf(adapter.getSavedNames().size() - 1);
            }
            return adapter.getSavedNames().get(0) + "  +" + mSize;
        } else {
            StringBuilder all = new StringBuilder();
            for (String v : adapter.getSavedNames()) {
                if (all.length() > 0) all.append(",");
                all.append(v);
            }
            return all.toString();
        }
    }


    /**
     * Same rule as getDisplayText on a given list, without the "All" case: [a, b] gives "a,b" and
     * an empty list gives an empty string.
     */
    public @NonNull String formatSummary(@NonNull List<String> savedItems) {
        if (savedItems.size() > 2) {
            return savedItems.get(0) + "  +" + (savedItems.size() - 1);
        } else {
            StringBuilder sb = new StringBuilder();
            for (String s : savedItems) {
                if (sb.length() > 0) sb.append(",");
                sb.append(s);
            }
            return sb.toString();
        }
    }
    public void hideSearch(){
        binding.searchView.setVisibility(View.GONE);
    }

    public void setIntegration(@NonNull CheckIntegration cb) {
        integration = cb;
    }

    public void setCheckId(@NonNull String saved) {
        // Sets the fallback and the adapter's saved set, which getSelectedText and getDisplayText
        // read.
        checkId = saved;
        if (adapter != null) {
            adapter.setSavedItems(saved);
        }
    }
    public void setDialogTitle(@NonNull String title) {
        binding.toolbarLayout.toolbar.setTitle(title);
    }

    @Override
    public void dismiss() {

        // Clearing the query and focus lets the next showing start with an empty search box. The
        // keyboard is then hidden via the list view.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();

        AppUtils.vehicleTypeUtils.hideKeyboard(context,binding.rvItems);

        super.dismiss();
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String query) {
            MultiSelectAdapter adp = getAdapter();
            if (adp != null) {
                Filter f = adp.getFilter();
                if (f != null) f.filter(query);
            }
            binding.searchView.clearFocus();
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            try {
                MultiSelectAdapter adp = getAdapter();
                if (adp != null) {
                    Filter f = adp.getFilter();
                    if (f != null) f.filter(query);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        // As the dialog is not cancelable, the super call does not close it; the restore and
        // explicit dismiss below do.
        super.onBackPressed();

        // restore saved state
        if (checkId != null && adapter != null) {
            adapter.selectCheckId(checkId);
        }
        dismiss();
    }
}
