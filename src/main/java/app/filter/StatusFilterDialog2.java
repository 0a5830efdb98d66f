/*
 * Dialog for picking a status from a StatusAdapter list and reporting the chosen id to an
 * ApplyListener. The apply menu item commits the adapter's selection into selectedStatus, but only
 * when a network is available and a listener is set. The navigation button, back press and the
 * action handed to setSelectionChangeAction all write selectedStatus back into the adapter,
 * discarding unapplied picks. Checking the rbStatus tab attaches the adapter and hides the search
 * box, query text is filtered asynchronously, and an empty result shows the no-data label. Every
 * dismiss clears the search query and hides the keyboard.
 */
package app.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Filter;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseDialog;

import com.eagleeye.gps.R;

import common.ChangeNotifier;

import filter.StatusAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ui.binding.StatusFilterBinding;

import utils.AppUtils;
import utils.NetworkUtils;

public final class StatusFilterDialog2 extends BaseDialog implements RadioGroup.OnCheckedChangeListener, ChangeNotifier.ChangeNotifierListener {
    private final StatusAdapter adapter;
    private final StatusFilterBinding binding;
    private final ApplyListener listener;
    /**
     * Last applied status, and the value that every cancel or reset writes back into the adapter.
     * It starts as "" but the constructor replaces it with the adapter's initial selection, so
     * cancelling before any apply restores that starting state.
     */
    private String selectedStatus;

    public StatusFilterDialog2(FragmentActivity mContext, ApplyListener listener) {
        super(mContext, false);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.listener = listener;
        this.selectedStatus = "";
        StatusFilterBinding inflate = StatusFilterBinding.inflate(LayoutInflater.from(getContext()));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;
        setContentView(inflate.getRoot());
        SearchView searchView = inflate.searchView;
        Intrinsics.checkNotNullExpressionValue(searchView, "binding.searchView");
        setupSearchView(searchView);
        StatusFilterDialog2 statusFilterDialog2 = this;
        inflate.layoutToolbar.toolbar.setTitle(mContext.getString(R.string.filter));
        inflate.layoutToolbar.toolbar.inflateMenu(R.menu.menu_filter_apply);
        inflate.layoutToolbar.toolbar.setOnMenuItemClickListener(item -> handleMenuItemClick(statusFilterDialog2, item));
        inflate.layoutToolbar.toolbar.setNavigationOnClickListener(view -> handleNavigationClick(statusFilterDialog2, view));
        inflate.radioGroup.setOnCheckedChangeListener(statusFilterDialog2);
        inflate.recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        this.adapter = new StatusAdapter(mContext);
        this.selectedStatus = this.adapter.getSelection();
        inflate.searchView.setOnQueryTextListener(new QueryListener());
        // Runs after the adapter, layout manager and query listener are set. Checking rbStatus,
        // when it was not already checked, fires onCheckedChanged, which attaches this.adapter and
        // hides the search box.
        inflate.rbStatus.setChecked(true);
        // The action handed to the base dialog only calls resetSelection, putting the adapter back
        // to selectedStatus; it does not dismiss.
        setSelectionChangeAction(new DismissOnBackAction());
    }

    private static final boolean handleMenuItemClick(StatusFilterDialog2 statusFilterDialog2, MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(statusFilterDialog2, "this$0");
        if (menuItem.getItemId() == R.id.menu_apply) {
            statusFilterDialog2.applyAndClose();
        }
        return false;
    }

    private static final void handleNavigationClick(StatusFilterDialog2 statusFilterDialog2, View view) {
        Intrinsics.checkNotNullParameter(statusFilterDialog2, "this$0");
        statusFilterDialog2.cancelAndClose();
    }

    /**
     * Checks run in order. With no network it shows a toast and returns, keeping the dialog open
     * and selectedStatus unchanged. With a null listener it does nothing. Otherwise selectedStatus
     * is updated before onApply receives the adapter's selected id, then the keyboard is hidden
     * and the dialog dismissed.
     */
    private final void applyAndClose() {
        String selection = this.adapter.getSelection();
        NetworkUtils networkUtils = NetworkUtils.INSTANCE;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        if (!networkUtils.isNetworkAvailable(context)) {
            Toast.makeText(getContext(), getContext().getString(R.string.no_internet), 0).show();
            return;
        }
        ApplyListener applyListener = this.listener;
        if (applyListener != null) {
            this.selectedStatus = selection;
            applyListener.onApply(this.adapter.getSelectedId());
            AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
            if (isShowing()) {
                dismiss();
            }
        }
    }

    /**
     * Writes the last applied status back into the adapter, then hides the keyboard and dismisses
     * only if the dialog is still showing.
     */
    private final void cancelAndClose() {
        this.adapter.setSelection(this.selectedStatus);
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        if (isShowing()) {
            dismiss();
        }
    }

    private final void resetSelection() {
        this.adapter.setSelection(this.selectedStatus);
    }

    @Override
    public void updateTitle() {
        TextView textView = this.binding.rbStatus;
        textView.setText(getContext().getString(R.string.object) + " ( " + getObjectAdapter().getSelectedCount() + " )");
    }

    @Override
    public void dismiss() {
        // Clears the query and focus after closing, so the next show starts with an empty search
        // box.
        super.dismiss();
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
    }

    public final StatusFilterBinding getBinding() {
        return this.binding;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelAndClose();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        Intrinsics.checkNotNullParameter(radioGroup, "radioGroup");
        this.binding.searchView.setQuery("", false);
        this.binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(getContext(), this.binding.searchView);
        // Visibility codes are View constants: 4 is INVISIBLE, 0 VISIBLE and 8 GONE. Every tab
        // switch hides the no-data label and shows the search box, then the rbStatus tab hides the
        // search box again.
        this.binding.layoutNoData.tvNoData.setVisibility(4);
        this.binding.searchView.setVisibility(0);
        this.binding.searchDivider.setVisibility(0);
        if (radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
            this.binding.recyclerView.setAdapter(this.adapter);
            this.binding.searchView.setVisibility(8);
            this.binding.searchDivider.setVisibility(8);
        }
    }

    public interface ApplyListener {
        void onApply(int p0);
    }

    private final class QueryListener implements SearchView.OnQueryTextListener {
        @Override
        public boolean onQueryTextSubmit(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            AppUtils.Companion.hideKeyboard(getActivityContext(), StatusFilterDialog2.this.getBinding().searchView);
            // Returning true tells SearchView the submit is handled, so only the keyboard is
            // hidden.
            return true;
        }

        public QueryListener() {
        }

        @Override
        public boolean onQueryTextChange(String str) {
            Intrinsics.checkNotNullParameter(str, "query");
            // Filtering runs only for the rbStatus tab. The filter works asynchronously and
            // reports its result count to a new FilterCompleteListener.
            if (StatusFilterDialog2.this.getBinding().radioGroup.getCheckedRadioButtonId() == R.id.rbStatus) {
                StatusFilterDialog2.this.adapter.getFilter().filter(str, new FilterCompleteListener());
            }
            return true;
        }
    }

    private final class FilterCompleteListener implements Filter.FilterListener {
        public FilterCompleteListener() {
        }

        @Override
        public void onFilterComplete(int i) {
            // A count of 0 shows the no-data label; any other count removes it with GONE.
            StatusFilterDialog2.this.getBinding().layoutNoData.tvNoData.setVisibility(i == 0 ? 0 : 8);
        }
    }

    /**
     * Zero-argument function object, the form setSelectionChangeAction takes; invoke calls
     * resetSelection and returns Unit.
     */
    private final class DismissOnBackAction extends Lambda<Unit> implements Function0<Unit> {
        DismissOnBackAction() {
            super(0);
        }

        public final void reset() {
            resetSelection();
        }

        @Override
        public Unit invoke() {
            reset();
            return Unit.INSTANCE;
        }
    }
}
