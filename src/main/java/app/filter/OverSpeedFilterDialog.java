/*
 * A filter dialog for over-speed reports in which the user picks a company, a branch, an object, a
 * speed limit type and a speed limit value, then applies them. A radio group chooses which list
 * the single RecyclerView shows, and typed search text is routed into the filter of the adapter
 * behind the checked button. Applying checks the choices in a fixed order and, only when online,
 * stores the ids and hands them to the SelectionCallback. Closing by the navigation icon or back
 * keeps the current selections without calling the callback.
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
import androidx.recyclerview.widget.LinearLayoutManager;

import com.eagleeye.gps.R;

import base.BaseDialog;

import filter.SpeedLimitValueAdapter;
import filter.SpeedSummaryAdapter;

import model.FilterItem;

import notifier.ChangeNotifier;

import kotlin.Unit;

import ui.binding.OverSpeedFilterBinding;

import utils.AppUtils;
import utils.NetworkUtils;

/**
 * Acts as the listener for its own radio group (to swap lists), for text changes (to filter) and
 * for object adapter changes (to refresh the object count label).
 */
public final class OverSpeedFilterDialog extends BaseDialog implements RadioGroup.OnCheckedChangeListener, TextWatcher, ChangeNotifier.ChangeNotifierListener {
    private final OverSpeedFilterBinding binding;
    /**
     * Both speed fields start as "" and are overwritten on each apply attempt, before validation
     * reads them.
     */
    private String speedLimitValue;
    private String speedLimitType;
    private final int initialType;
    private final SelectionCallback listener;
    private SpeedSummaryAdapter speedSummaryAdapter;
    private SpeedLimitValueAdapter speedLimitValueAdapter;

    /**
     * objectId may be "" when the object radio is hidden, since validation only demands an object
     * while that radio is visible.
     */
    public interface SelectionCallback {
        void onSelectionSubmitted(String companyId, String branchId, String objectId, String speedLimitType, String speedLimitValue);
    }

    public OverSpeedFilterDialog(FragmentActivity activity, SelectionCallback listener, int type) {
        super(activity, false, type);
        this.listener = listener;
        this.initialType = type;
        binding = OverSpeedFilterBinding.inflate(LayoutInflater.from(activity));
        speedLimitValue = speedLimitType = "";
        setContentView(binding.getRoot());

        setupSearchView(binding.searchView);
        binding.radioGroup.setOnCheckedChangeListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        binding.recyclerView.setLayoutManager(layoutManager);
        speedSummaryAdapter = new SpeedSummaryAdapter(getHostActivity());
        // The custom item carries 1, matching the "1" that applySelection and isCustomSpeedChecked
        // test to decide whether the value comes from the text input.
        speedSummaryAdapter.addItem(
                new FilterItem(getHostActivity().getString(R.string.custom), 1));
        speedSummaryAdapter.addItem(
                new FilterItem(getHostActivity().getString(R.string.as_per_alert), 2));
        speedSummaryAdapter.setDefaultSelection(2);
        speedLimitValueAdapter = new SpeedLimitValueAdapter(getHostActivity());
        // When the speed type is not custom, the item selected in this list (overspeed 1 or zone
        // over speeding 53) supplies speedLimitValue.
        speedLimitValueAdapter.addItem(
                new FilterItem(getHostActivity().getString(R.string.overspeed), 1));
        speedLimitValueAdapter.addItem(
                new FilterItem(getHostActivity().getString(R.string.zone_over_speeding), 53));
        speedLimitValueAdapter.setDefaultSelection(1);

        binding.searchView.setOnQueryTextListener(new QueryChangeListener());
        // Registers this dialog so that changes in the object adapter call onObjectChanged and
        // keep the object count in its radio label current.
        getObjectAdapter().setChangeListener(this);

        binding.toolbarLayout.toolbar.setTitle(getHostActivity().getString(R.string.filter));
        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.menu_apply) {
                applySelection();
            }
            // Returning false reports the menu click as not consumed, even after applying.
            return false;
        });
        // The navigation icon closes through saveAndDismiss, so selections are kept but no
        // callback fires and nothing is validated.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(view -> saveAndDismiss());

        resetState();
        // Checking the company radio fires onCheckedChanged, which puts the company adapter into
        // the list as the first view shown.
        binding.companyRadio.setChecked(true);

        // Label counts depend on adapter selections that are only ready after setup. The lambda
        // returns Unit.INSTANCE as its required result.
        runOnSetup(() -> {
            updateLabelTexts();
            return Unit.INSTANCE;
        });
    }

    /**
     * Reads the selected keys, then derives the speed value: with type "1" it is the typed input,
     * otherwise the value list's selection. Checks run in order company, branch, object (only if
     * visible), type, value, and the first empty one shows its error and leaves the dialog open.
     * Example: type "1" with an empty input gives speedLimitValue "" and the add speed limit value
     * error.
     */
    private void applySelection() {
        String companyId = getCompanyAdapter().getSelectedKey();
        String objectId = getObjectAdapter().getSelectedKey();
        String branchId = getBranchAdapter().getSelectedKey();
        speedLimitType = speedSummaryAdapter.getSelectedValue();
        if ("1".equals(speedLimitType)) {
            speedLimitValue = String.valueOf(binding.speedLimitInput.getText());
        } else {
            speedLimitValue = speedLimitValueAdapter.getSelectedValue();
        }

        if ("".equals(companyId)) {
            AppUtils.vehicleTypeUtils.showError(getContext(), getContext().getString(R.string.please_select_company));
        } else if ("".equals(branchId)) {
            AppUtils.vehicleTypeUtils.showError(getContext(), getContext().getString(R.string.please_select_branch));
        } else if (binding.objectRadio.getVisibility() == View.VISIBLE
                && "".equals(objectId)) {
            AppUtils.vehicleTypeUtils.showError(getContext(), getContext().getString(R.string.please_select_vehicle));
        } else if ("".equals(speedLimitType)) {
            AppUtils.vehicleTypeUtils.showError(getContext(), getHostActivity().getString(R.string.please_select_speed_limit));
        } else if ("".equals(speedLimitValue)) {
            AppUtils.vehicleTypeUtils.showError(getContext(), getContext().getString(R.string.please_add_speed_limit_value));
        } else {
            // Offline, only a toast is shown; nothing is stored and the dialog stays open for a
            // retry.
            if (NetworkUtils.instance.isOnline(getContext())) {
                if (listener != null) {
                    // Retained and current ids are set before the callback runs, so anything
                    // reached from onSelectionSubmitted sees the new ids. With a null listener
                    // this step is skipped, yet the dialog still closes and resets.
                    setRetainState(false);
                    setRetainedCompanyId(companyId);
                    setRetainedBranchId(branchId);
                    setRetainedObjectId(objectId);
                    setCompanyId(companyId);
                    setBranchId(branchId);
                    setObjectId(objectId);
                    listener.onSelectionSubmitted(companyId, branchId, objectId, speedLimitType, speedLimitValue);
                }
                AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
                if (isShowing()) dismiss();
                resetState();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.no_internet), Toast.LENGTH_SHORT).show();
            }
        }

    }

    // Speed limit type "1" means a custom value typed into the input field.
    private boolean isCustomSpeedChecked() {
        return "1".equals(speedSummaryAdapter.getSelectedValue());
    }

    /**
     * Tells the change notifier whether the company radio is checked while multi-select is off,
     * then copies the selected ids into the current ids. Unlike applySelection it does no
     * validation or network check and never calls the listener.
     */
    private void saveAndDismiss() {
        getChangeNotifier().notifyChanged(isCompanyChecked() && !AppUtils.vehicleTypeUtils.isMultiSelect());
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        setCompanyId(getSelectedCompanyId());
        setObjectId(getSelectedObjectId());
        setBranchId(getSelectedBranchId());
        resetState();
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Each label reads as its text plus the adapter's selection count, e.g. three companies
     * selected give "<company> ( 3 )".
     */
    private void updateLabelTexts() {
        binding.companyRadio.setText(getHostActivity().getString(R.string.company) + " ( " + getCompanyAdapter().getSelectionCount() + " )");
        binding.objectRadio.setText(getHostActivity().getString(R.string.object) + " ( " + getObjectAdapter().getSelectionCount() + " )");
        binding.branchRadio.setText(getHostActivity().getString(R.string.branch) + " ( " + getBranchAdapter().getSelectionCount() + " )");
    }

    /**
     * Required by TextWatcher; only onTextChanged does work.
     */
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onObjectChanged() {
        binding.objectRadio.setText(getHostActivity().getString(R.string.object) + " ( " + getObjectAdapter().getSelectionCount() + " )");
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Passing false sets the text without submitting; the change still reaches
        // onQueryTextChange with "", refiltering the current list to the empty query.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // saveAndDismiss checks isShowing, so it does not dismiss again if the super call already
        // closed the dialog.
        saveAndDismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.vehicleTypeUtils.hideKeyboard(getContext(), binding.searchView);
        binding.progressLayout.progressBar.setVisibility(View.INVISIBLE);

        if (radioGroup.getCheckedRadioButtonId() == R.id.rbCompany) {
            binding.searchView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.speedLimitInput.setVisibility(View.GONE);
            getCompanyAdapter().reset();
            binding.recyclerView.setAdapter(getCompanyAdapter());
            // Scrolling is only done for a single selection, whose index getSelectedIndex can
            // point to.
            if (getCompanyAdapter().getSelectionCount() == 1) {
                binding.recyclerView.scrollToPosition(getCompanyAdapter().getSelectedIndex());
            }
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbBranch) {
            getBranchAdapter().reset();
            binding.recyclerView.setAdapter(getBranchAdapter());
            binding.searchView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.speedLimitInput.setVisibility(View.GONE);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbSpeedLimit) {
            // The speed type list shows the search box and list and hides the value input.
            binding.recyclerView.setAdapter(speedSummaryAdapter);
            binding.searchView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.speedLimitInput.setVisibility(View.GONE);
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.rbSpeedLimitValue) {
            // The value adapter is attached before the type is checked, so it is in place
            // whichever view ends up visible.
            binding.recyclerView.setAdapter(speedLimitValueAdapter);
            // With no type chosen, a message is shown and the previous visibilities are left
            // unchanged.
            if ("".equals(speedSummaryAdapter.getSelectedValue())) {
                showMessage(getHostActivity().getString(R.string.please_select_speed_limit));
            } else {
                // A custom type swaps the search box and list for the free text speed input.
                if (isCustomSpeedChecked()) {
                    binding.searchView.setVisibility(View.GONE);
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.speedLimitInput.setVisibility(View.VISIBLE);
                } else {
                    binding.searchView.setVisibility(View.VISIBLE);
                    binding.recyclerView.setVisibility(View.VISIBLE);
                    binding.speedLimitInput.setVisibility(View.GONE);
                }
            }
        } else {
            // Any other checked id is treated as the object radio.
            binding.searchView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.speedLimitInput.setVisibility(View.GONE);
            getObjectAdapter().reset();
            binding.recyclerView.setAdapter(getObjectAdapter());
            if (getObjectAdapter().getSelectionCount() == 1) {
                binding.recyclerView.scrollToPosition(getObjectAdapter().getSelectedIndex());
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        switch (binding.radioGroup.getCheckedRadioButtonId()) {
            case R.id.rbCompany:
                getCompanyAdapter().getFilter().filter(charSequence, new FilterResultListener());
                break;
            case R.id.rbBranch:
                getBranchAdapter().getFilter().filter(charSequence, new FilterResultListener());
                break;
            case R.id.rbSpeedLimit:
                speedSummaryAdapter.getFilter().filter(charSequence, new FilterResultListener());
                break;
            case R.id.rbSpeedLimitValue:
                speedLimitValueAdapter.getFilter().filter(charSequence, new FilterResultListener());
                break;
            default:
                getObjectAdapter().getFilter().filter(charSequence, new FilterResultListener());
                break;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * A filter that returns 0 items makes the progress bar visible; any match hides it again.
     */
    private final class FilterResultListener implements Filter.FilterListener {
        @Override
        public void onFilterComplete(int i) {
            binding.progressLayout.progressBar.setVisibility(i == 0 ? View.VISIBLE : View.GONE);
        }
    }

    private final class QueryChangeListener implements SearchView.OnQueryTextListener {

        @Override
        public boolean onQueryTextSubmit(String query) {
            // Filtering already happens on every change, so submitting only hides the keyboard and
            // returns true to mark it handled.
            AppUtils.vehicleTypeUtils.hideKeyboard(getHostActivity(), binding.searchView);
            return true;
        }

        @Override
        public boolean onQueryTextChange(String newText) {
            // Each keystroke refilters only the list currently shown, picked by the checked radio;
            // the default case covers the object radio.
            switch (binding.radioGroup.getCheckedRadioButtonId()) {
                case R.id.rbCompany:
                    getCompanyAdapter().getFilter().filter(newText, new FilterResultListener());
                    break;
                case R.id.rbBranch:
                    getBranchAdapter().getFilter().filter(newText, new FilterResultListener());
                    break;
                case R.id.rbSpeedLimit:
                    speedSummaryAdapter.getFilter().filter(newText, new FilterResultListener());
                    break;
                case R.id.rbSpeedLimitValue:
                    speedLimitValueAdapter.getFilter().filter(newText, new FilterResultListener());
                    break;
                default:
                    getObjectAdapter().getFilter().filter(newText, new FilterResultListener());
                    break;
            }

            return true;
        }
    }
}
