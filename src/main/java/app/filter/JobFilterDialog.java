/*
 * Lets the user pick companies, branches and jobs, with a radio group swapping one recycler view
 * between the base company and branch adapters and a job adapter. Jobs arrive through the
 * activity-scoped DriverViewModel as groups per company; the observer flattens them into the job
 * adapter behind an "All" entry, and each company change rebuilds that list from the matching
 * groups. Radio labels show live selected counts. The apply item runs submitFilter, which
 * validates company and branch, saves them and reports all three id strings; close and back
 * restore the saved company and branch picks.
 */
package app.filter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;

import filter.CheckItemAdapter;

import model.FilterItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;


import result.ResultState;

import kotlin.Unit;

import ui.binding.JobFilterBinding;

import welratec.trakzee.models.JobFilterItem;

import utils.AppUtils;
import utils.NetworkUtils;

import viewmodel.DriverViewModel;

public final class JobFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher {
    private final int filterMode;
    private final JobFilterListener listener;
    private final JobFilterBinding binding;
    private DriverViewModel viewModel;
    private CheckItemAdapter jobAdapter;
    /**
     * Job groups from the last load, each tied to a company id, so onCompanyChanged can rebuild
     * the job list without a reload.
     */
    private ArrayList<JobFilterItem> jobs;

    public interface JobFilterListener {
        void onFilterApplied(String companyIds, String branchIds, String jobIds);
    }


    public JobFilterDialog(FragmentActivity context, JobFilterListener listener,int filterMode) {
        super(context, false, filterMode);

        this.listener = listener;
        this.filterMode = filterMode;

        binding = JobFilterBinding.inflate(LayoutInflater.from(context));

        jobs = new ArrayList<>();
        setContentView(binding.getRoot());
        setSearchView(binding.searchView);

        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        // Scoped to the activity, so dialogs on the same activity share one view model and its job
        // data.
        viewModel = new ViewModelProvider(context).get(DriverViewModel.class);

        binding.searchView.setOnQueryTextListener(new SearchQueryListener());
        binding.layoutToolbar.toolbar.setTitle(getContext().getString(R.string.filter));

        binding.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId()==R.id.menu_apply){
                submitFilter();
            }
            return false;
        });
        binding.layoutToolbar.toolbar.setNavigationOnClickListener(view -> {
            closeFilter();
        });

        refreshData();

        binding.rbCompany.setChecked(true);
        // A Kotlin function type, hence the Unit.INSTANCE return; each data change relabels the
        // radio buttons with the current counts.
        setOnDataChangedListener(()-> {
            updateHeaderTexts();
            return Unit.INSTANCE;
        });

        jobAdapter=new CheckItemAdapter(getContext());
        jobAdapter.setItemMapper(FilterItem::getName);
        // Each job check change refreshes the counts on the labels.
        jobAdapter.setListener(() -> updateHeaderTexts());

        // Offline no request is made; the dialog only shows a toast.
        if(NetworkUtils.INSTANCE.isNetworkAvailable(context)) {
            // loads the job list with the default argument
            viewModel.loadJobFilters();
            setLoading(true);
        } else {
            Toast.makeText(context,context.getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
        }

        // Observed with the activity as owner; since the view model is shared, a result it already
        // holds can arrive at once. Every result first empties both job lists, so an error leaves
        // the job tab empty.
        viewModel.getJobFilterData().observe(context, result -> {

            setLoading(false);
            jobs.clear();
            jobAdapter.clearItems();

            if (result instanceof ResultState.Success) {
                jobs.addAll((Collection) ((ResultState.Success) result).getData());
                // "All" is inserted first and each job is appended after it, keeping the response
                // order.
                jobAdapter.addItem(0, new FilterItem("All", 0, false));

                for (JobFilterItem jobFilterItem : jobs) {
                    for (welratec.trakzee.models.JobFilterItem.Job job : jobFilterItem.getJob()) {
                        // Example: groups for company 2 (jobs 10, 11) and company 3 (job 20) give
                        // All, 10, 11, 20; the jobs of every company stay listed until a company
                        // change.
                        jobAdapter.addItem(jobAdapter.getItems().size(),new FilterItem(job.getJobName(), job.getJobId(), false));
                    }
                }

                updateHeaderTexts();
            } else if(result instanceof ResultState.Error) {
                showWarning(((ResultState.Error) result).getMessage());
            }
        });
    }


    /**
     * Only company and branch ids are validated; job ids go out as the adapter gives them. The
     * picks are saved only when a listener is set, while dismissing and refreshing happen whenever
     * the device is online.
     */
    private void submitFilter() {
        String companyIds = getCompanyAdapter().getSelectedIds();
        String jobIds = jobAdapter.getSelectedIds();
        String branchIds = getBranchAdapter().getSelectedIds();

        if (companyIds.equals("")) {
            String message = getContext().getString(R.string.please_select_company);
            AppUtils.vehicleTypeUtils.showMessage(getContext(), message);
        } else if (branchIds.equals("")) {
            String message = getContext().getString(R.string.please_select_branch);
            AppUtils.vehicleTypeUtils.showMessage(getContext(), message);
        } else {
            if(NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
                if(listener!=null) {
                    setDirty(false);

                    setSavedCompanyIds(companyIds);
                    setSavedBranchIds(branchIds);
                    selectCompanies(companyIds);
                    selectBranches(branchIds);

                    listener.onFilterApplied(companyIds,branchIds,jobIds);
                }
                AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                refreshData();
            } else {
                Toast.makeText(getContext(),getContext().getString(R.string.no_internet),Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void closeFilter() {
        // The listener gets true only while close notification is enabled and not suppressed
        // through AppUtils; company and branch picks then return to the saved ids.
        getCloseListener().onClosed(isCloseNotificationEnabled() && !AppUtils.Companion.isCloseSuppressed());
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        selectCompanies(getSavedCompanyIds());
        selectBranches(getSavedBranchIds());
        refreshData();
        if (isShowing()) dismiss();
    }

    /**
     * jobAdapter must exist before this runs. Example: two picked companies label the company
     * button with " ( 2 )" after its name.
     */
    private void updateHeaderTexts() {
        binding.rbCompany.setText(getContext().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectedCount() + " )");
        binding.rbJob.setText(getContext().getString(R.string.job) + " ( " + jobAdapter.getSelectedCount() + " )");
        binding.rbBranch.setText(getContext().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectedCount() + " )");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}


    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch(binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getCompanyAdapter().getFilter().filter(charSequence, new FilterResultListener());
                break;
            case R.id.rbBranch:
                getBranchAdapter().getFilter().filter(charSequence, new FilterResultListener());
                break;
            default:
                jobAdapter.getFilter().filter(charSequence, new FilterResultListener());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void onCompanyChanged(boolean isSilence) {
        super.onCompanyChanged(isSilence);
        jobAdapter.clearItems();
        for (JobFilterItem apiItem : jobs) {
            if (Arrays.asList(getCompanyAdapter().getSelectedIds().split(",")).contains(String.valueOf(apiItem.getCompanyId()))) {
                for (welratec.trakzee.models.JobFilterItem.Job job : apiItem.getJob()) {
                    jobAdapter.addItem(jobAdapter.getItems().size(), new FilterItem(job.getJobName(), job.getJobId(), false));
                }
            }
        }

        if(!jobAdapter.getItems().isEmpty() && jobAdapter.getItems().size()>0) {
            jobAdapter.addItem(0, new FilterItem("All", 0, false));
        }

        binding.rbJob.setText(getContext().getString(R.string.job) + " ( " + jobAdapter.getSelectedCount() + " )");
    }

    @Override
    public void onBackPressed() {
        // Back acts like the navigation icon, rolling company and branch picks back to the saved
        // ids.
        super.onBackPressed();
        closeFilter();
    }

    @Override
    public void dismiss() {
        // Clearing the query after dismissing refilters the current tab with empty text before the
        // next show.
        super.dismiss();
        binding.searchView.setQuery("",false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        binding.searchView.setQuery("",false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        binding.layoutNoData.noDataView.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId()== R.id.rbCompany) {
            getCompanyAdapter().clearFilter();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            if (getCompanyAdapter().getSelectedCount() == 1) binding.recyclerView.scrollToPosition(getCompanyAdapter().findFirstCheckedIndex());
        } else if (radioGroup.getCheckedRadioButtonId()== R.id.rbBranch) {
            getBranchAdapter().clearFilter();
            binding.recyclerView.setAdapter(getBranchAdapter());
        } else {
            jobAdapter.clearFilter();
            binding.recyclerView.setAdapter(jobAdapter);
            if(jobAdapter.getSelectedCount()==1) binding.recyclerView.scrollToPosition(jobAdapter.findFirstCheckedIndex());
        }
    }

    private final class SearchQueryListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String query) {
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(query, new FilterResultListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(query, new FilterResultListener());
                    break;
                default:
                    jobAdapter.getFilter().filter(query, new FilterResultListener());
                    break;
            }
            return true;
        }
    }

    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            // Zero matching items shows the no-data view; any other count hides it.
            binding.layoutNoData.noDataView.setVisibility(i==0?View.VISIBLE:View.GONE);
        }
    }
}
