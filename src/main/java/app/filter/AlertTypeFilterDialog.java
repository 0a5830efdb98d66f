/*
 * Lets the user choose alert types, companies, branches and objects, one list at a time, in a
 * shared RecyclerView that the radio group switches between, while the search box filters
 * whichever list is showing. The alert-type adapter is built here; the company, branch and object
 * adapters come from the base dialog. Applying checks that the needed selections are made and that
 * the network is up, then records the applied ids and hands them to the listener. It also takes a
 * copy of the alert-type checks. Closing without applying puts back the last applied ids and that
 * copy.
 */
package app.filter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import filter.AlertTypeAdapter;

import com.eagleeye.gps.R;

import app.fleet.ui.FilterAdapter;

import databinding.DialogAlertTypeFilterBinding;

import base.BaseDialog;

import java.util.ArrayList;

import kotlin.Unit;

import notifier.ChangeNotifier;

import welratec.trakzee.models.AlertTypeBean;

import utils.AppUtils;
import utils.NetworkUtils;

public final class AlertTypeFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener,
        ChangeNotifier.ChangeNotifierListener,
        AlertTypeAdapter.AlertTypeListener {

    private final FilterApplyListener listener;
    private AlertTypeAdapter typeAdapter;
    /**
     * Copy of the alert types as last applied or set, held as separate bean objects so that check
     * changes on the live beans in alertTypes do not reach it.
     */
    private ArrayList<AlertTypeBean> filteredAlertTypes = new ArrayList<>();
    /**
     * Live list given to typeAdapter by setAlertTypes; applyFilters copies its check states into
     * filteredAlertTypes.
     */
    private ArrayList<AlertTypeBean> alertTypes = new ArrayList<>();


    /**
     * applyFilters passes the object ids as deviceIds, and the alert-type ids go last.
     */
    public interface FilterApplyListener {
        void onFilterApplied(String companyIds, String branchIds, String deviceIds,
                             String alertTypeIds);
    }


    private DialogAlertTypeFilterBinding binding;

    public AlertTypeFilterDialog(@NonNull FragmentActivity context,
                                 FilterApplyListener listener) {
        super(context);
        this.listener = listener;

        alertTypes = new ArrayList<>();
        filteredAlertTypes = new ArrayList<>();

        binding = DialogAlertTypeFilterBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        setupToolbar();
        setupRadioGroup();
        setupRecyclerView();
        setupSearchView();
        setupAdapters();
    }

    private void setupToolbar() {
        setSearchView(binding.searchView);

        binding.toolbarLayout.toolbar.setTitle(getHostContext().getString(R.string.filter));

        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        // Returning false leaves the menu click unconsumed.
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applyFilters();
            }
            return false;
        });

        // The navigation icon closes without applying, the same as back.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> {
            saveAndClose();
        });
    }

    private void setupRadioGroup() {
        binding.radioGroup.setOnCheckedChangeListener(this);
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHostContext());
        binding.recyclerView.setLayoutManager(linearLayoutManager);
    }

    private void setupSearchView() {
        binding.searchView.setOnQueryTextListener(new QueryTextListener());
    }

    private void setupAdapters() {
        typeAdapter = new AlertTypeAdapter(getHostContext());
        typeAdapter.setItemMapper(new AlertTypeLabelProvider());

        getObjectAdapter().setChangeNotifierListener(this);

        typeAdapter.setAlertTypeListener(this);

        // setupRadioGroup has already attached the listener, so this call runs onCheckedChanged,
        // which shows the company list and calls updateSummaryLabels; typeAdapter must be created
        // above first or that call would fail on a null adapter.
        binding.companyRadio.setChecked(true);


        // The callback returns Unit.INSTANCE because the base dialog takes a Kotlin function.
        setOnLoadedListener(() -> {
            updateSummaryLabels();
            return Unit.INSTANCE;
        });

        refreshLists();
    }

    /**
     * Checks run in a fixed order: alert type, company, branch, then object only while the object
     * tab is visible. The first empty one shows its message and nothing is applied. For example,
     * with no types and no companies only the alert-type message appears. When the object tab is
     * hidden, an empty objId is passed through as "".
     */
    private void applyFilters() {
        String companyId = getCompanyAdapter().getSelectedCompanyIds();
        String objId = getObjectAdapter().getSelectedObjectIds();
        String branchId = getBranchAdapter().getSelectedBranchIds();
        String types = typeAdapter.getSelectedTypeIds();


        if ("".equals(types)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_alert_type));
        } else if ("".equals(companyId)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchId)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (binding.objectRadio.getVisibility() == View.VISIBLE && "".equals(objId)) {
            AppUtils.Companion.showMessage(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else {
            if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                if (listener != null) {
                    // The applied ids are stored before the selections are set, so saveAndClose
                    // can later restore exactly these values.
                    setInitialLoad(false);

                    setAppliedCompanyIds(companyId);
                    setAppliedBranchIds(branchId);
                    setAppliedObjectIds(objId);

                    selectCompanies(companyId);
                    selectBranches(branchId);
                    selectObjects(objId);

                    listener.onFilterApplied(companyId, branchId, objId, types);
                }

                AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

                // Goes through the overridden dismiss below, which also clears the search query.
                if (isShowing())
                    this.dismiss();

                refreshLists();

                // Snapshot of the applied alert types, restored when the dialog is closed without applying.
                filteredAlertTypes.clear();
                for (AlertTypeBean alertType : alertTypes) {
                    filteredAlertTypes.add(new AlertTypeBean(alertType.getAlertId(), alertType.getTypeName(), alertType.isCheck()));
                }

            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The close callback gets true only when the selection is the default one and there is no
     * internet. Company, object and branch selections are then reset to the last applied ids, and
     * the alert types are rebuilt from the snapshot, so unapplied edits are dropped.
     */
    private void saveAndClose() {
        getCloseCallback().onClosed(hasDefaultSelection() && !AppUtils.Companion.isInternetAvailable());
        selectCompanies(getAppliedCompanyIds());
        selectObjects(getAppliedObjectIds());
        selectBranches(getAppliedBranchIds());

        refreshLists();

        // A fresh list is needed because setAlertTypes clears filteredAlertTypes. Passing
        // filteredAlertTypes itself would make alertTypes the same list and empty it before the
        // copy loop runs.
        ArrayList<AlertTypeBean> alertTypeBeans = new ArrayList<>();
        for (AlertTypeBean alertType : filteredAlertTypes) {
            alertTypeBeans.add(new AlertTypeBean(alertType.getAlertId(), alertType.getTypeName(), alertType.isCheck()));

        }
        setAlertTypes(alertTypeBeans);

        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);

        if (isShowing())
            this.dismiss();
    }

    /**
     * Scrolls only when exactly one company is selected, because only then is there a single
     * position to show. It is called through post, so it runs after the RecyclerView has taken the
     * new adapter.
     */
    private static void scrollToCompanySelection(AlertTypeFilterDialog dialog) {
        if (dialog.getCompanyAdapter().getSelectedCompanyCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.getCompanyAdapter().getSelectedCompanyPosition());
        }
    }

    /**
     * Same rule as the company version, using the alert-type adapter's single selected position.
     */
    private static void scrollToTypeSelection(AlertTypeFilterDialog dialog) {
        if (dialog.typeAdapter.getSelectedTypeCount() == 1) {
            dialog.binding.recyclerView.scrollToPosition(dialog.typeAdapter.getSelectedTypePosition());
        }
    }

    /**
     * Each label reads name plus count, such as "Type ( 3 )" with three types checked.
     */
    private void updateSummaryLabels() {
        binding.typeRadio.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.getSelectedTypeCount() + " )");
        binding.companyRadio.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCompanyCount() + " )");
        binding.branchRadio.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedBranchCount() + " )");
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedObjectCount() + " )");
    }

    @Override
    public void onTypeCountChanged() {
        binding.typeRadio.setText(getContext().getString(R.string.type) + " ( " + typeAdapter.getSelectedTypeCount() + " )");
    }

    @Override
    public void onObjectChanged() {
        binding.objectRadio.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedObjectCount() + " )");
    }

    /**
     * setQuery with an empty string also fires onQueryTextChange, so the visible list is
     * refiltered with no query before the dialog is opened again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
    }

    /**
     * Replaces the live list, resets the snapshot to copies of the new beans, and selects the type
     * tab. When that selection changes the checked button, onCheckedChanged runs and shows the
     * type list.
     */
    public final void setAlertTypes(@NonNull ArrayList<AlertTypeBean> alAlertType) {
        alertTypes = alAlertType;
        filteredAlertTypes.clear();
        typeAdapter.resetTypeFilter();
        typeAdapter.setAlertTypeItems(alAlertType);

        for (AlertTypeBean alertType : alAlertType) {
            filteredAlertTypes.add(new AlertTypeBean(alertType.getAlertId(), alertType.getTypeName(), alertType.isCheck()));
        }

        binding.typeRadio.setChecked(true);
    }

    @Override
    public void onBackPressed() {
        // The isShowing check in saveAndClose skips a second dismiss if super has already closed
        // the dialog.
        super.onBackPressed();
        saveAndClose();
    }

    /**
     * Switching tabs clears the search and hides the empty text. It then resets the chosen
     * adapter's filter and puts that adapter into the shared RecyclerView. The final branch covers
     * the object tab and any other id. Unlike company and type, the object scroll is done at once
     * rather than posted.
     */
    @Override
    public void onCheckedChanged(@NonNull RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), binding.searchView);
        binding.emptyLayout.emptyText.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            getCompanyAdapter().resetCompanyFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            binding.recyclerView.post(() -> scrollToCompanySelection(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbType) {
            typeAdapter.resetTypeFilter();
            binding.recyclerView.setAdapter(typeAdapter);
            binding.recyclerView.post(() -> scrollToTypeSelection(this));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().resetBranchFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else {
            getObjectAdapter().resetObjectFilter();
            binding.recyclerView.setAdapter(getObjectAdapter());

            if (getObjectAdapter().getSelectedObjectCount() == 1)
                binding.recyclerView.scrollToPosition(getObjectAdapter().getSelectedObjectPosition());
        }

        updateSummaryLabels();
    }

    /**
     * String.valueOf turns a null type name into the text "null" instead of throwing.
     */
    public static final class AlertTypeLabelProvider implements FilterAdapter.ItemMapper<AlertTypeBean> {
        AlertTypeLabelProvider() {
        }

        @Override
        public String apply(AlertTypeBean item) {
            return String.valueOf(item.getTypeName());
        }
    }

    /**
     * Shows the empty text when a filter pass leaves zero rows and hides it otherwise.
     */
    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int size) {
            binding.emptyLayout.emptyText
                    .setVisibility(size == 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Sends each query change to the filter of the adapter for the checked tab; anything not
     * branch, company or type goes to the object adapter.
     */
    private final class QueryTextListener implements SearchView.OnQueryTextListener {
        public QueryTextListener() {
        }

        @Override
        public boolean onQueryTextChange(@NonNull String query) {
            Filter filter;
            int checkedRadioButtonId = binding.radioGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId == R.id.rbBranch) {
                filter = getBranchAdapter().getFilter();
                filter.filter(query, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbCompany) {
                filter = getCompanyAdapter().getFilter();
                filter.filter(query, new FilterCompleteListener());
            } else if (checkedRadioButtonId == R.id.rbType) {
                filter = typeAdapter.getFilter();
                filter.filter(query, new FilterCompleteListener());
            } else {
                filter = getObjectAdapter().getFilter();
                filter.filter(query, new FilterCompleteListener());
            }

            return true;
        }

        @Override
        public boolean onQueryTextSubmit(@NonNull String query) {
            // Submitting only hides the keyboard, because filtering already happens on every text
            // change.
            AppUtils.Companion.hideKeyboard(getHostContext(), binding.searchView);
            return true;
        }
    }
}
