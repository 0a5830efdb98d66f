/*
 * Lets the user build a list of email addresses or, in mobile mode, phone numbers, and then apply
 * it as a filter. Typed text is checked before it is added to the ContactAdapter. Apply copies the
 * adapter's items into selectedItems and reports them, with a short summary, to the
 * FilterIntegration. Leaving through the toolbar's navigation button or back resets the adapter to
 * the last applied list. The mode also sets the search hint and keyboard type, and it is read each
 * time show runs.
 */
package app.fleet.ui;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.binding.ContactFilterBinding;

import com.eagleeye.gps.R;

import java.util.ArrayList;

import integration.FilterIntegration;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.fleet.ui.FilterAdapter;

import utils.AppUtils;

public final class ContactFilterDialog extends AppCompatDialog {

    private Context context;

    /**
     * Holds the last applied list and starts empty. Only the apply handler replaces it, and
     * cancelling restores the adapter from it.
     */
    private ArrayList<String> selectedItems;

    private boolean mobileMode;

    private FilterIntegration integration;

    private ContactAdapter adapter;

    private final ContactFilterBinding binding;


    public ContactFilterDialog(Context context, int themeResId) {
        super(context, themeResId);
        binding = ContactFilterBinding.inflate(LayoutInflater.from(context));
        // The system cannot cancel the dialog, so each exit path below decides what happens to the
        // edited list.
        setCancelable(false);
        setContentView(binding.getRoot());
        this.context = context;

        selectedItems = new ArrayList<>();

        // Both modes run the same checks in order: empty input, then duplicate, then format. Only
        // text that passes all three is added, and the field is then cleared. For example, an
        // entry already in the list gets the duplicate toast even if it is malformed.
        // Boolean.TRUE.equals treats a null result from isItemExist as not present.
        binding.btnAdd.setOnClickListener(v -> {
            if (mobileMode) {
                String mobileNumber = binding.searchView.getQuery().toString();
                if (TextUtils.isEmpty(mobileNumber)) {
                    AppUtils.Companion.showToast(context, context.getString(R.string.please_enter_mobile_number));
                } else if (Boolean.TRUE.equals(adapter.isItemExist(mobileNumber))) {
                    AppUtils.Companion.showToast(context, context.getString(R.string.mobile_number_already_added));
                } else {
                    if (AppUtils.Companion.isValidMobileNumber(mobileNumber)) {
                        adapter.addItem(mobileNumber);
                        binding.searchView.setQuery("", false);
                    } else {
                        AppUtils.Companion.showToast(context, context.getString(R.string.mobile_number_must_be_between_10_to_15));
                    }
                }
            } else {
                final String query = binding.searchView.getQuery().toString();
                if (query.equalsIgnoreCase("")) {
                    AppUtils.Companion.showToast(context, context.getString(R.string.please_enter_email));
                } else if (Boolean.TRUE.equals(adapter.isItemExist(query))) {
                    AppUtils.Companion.showToast(context, context.getString(R.string.email_already_added));
                } else {
                    if (AppUtils.Companion.isValidEmail(query)) {
                        adapter.addItem(query);
                        binding.searchView.setQuery("", false);
                    } else {
                        AppUtils.Companion.showToast(context, context.getString(R.string.enter_valid_email));
                    }
                }
            }
        });

        // Leaving without applying restores the previously applied items
        binding.toolbarLayout.toolbar.setNavigationOnClickListener(v -> {
            adapter.restoreItems(selectedItems);
            dismiss();
        });

        binding.toolbarLayout.toolbar.inflateMenu(R.menu.menu_filter_apply);
        binding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> {
            // The isShowing check ignores a menu click that arrives after the dialog has closed.
            if (item.getItemId() == R.id.menu_apply && isShowing()) {
                binding.searchView.clearFocus();
                // Items replace the previously applied list rather than being appended to it.
                ArrayList<String> appliedItems = new ArrayList<>(adapter.getItems());
                // addAll copies the elements, so selectedItems keeps its own contents, and edits
                // made later in the dialog do not change it until the next apply.
                selectedItems.clear();
                selectedItems.addAll(appliedItems);

                if (integration != null)
                    integration.onFilterApplied(adapter.getItems(), formatSelectedItems(adapter.getItems()));
                binding.searchView.setQuery("", true);
                dismiss();
            }
            return false;
        });

        // The adapter is created after the click listeners above, but they only read it when
        // clicked, and by then it exists.
        adapter = new ContactAdapter();
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));

        // Implements a Kotlin function type from Java. invoke receives the boxed position,
        // delegates to select, and returns Unit.INSTANCE as the type requires.
        adapter.setOnItemClickListener(new Function1<Integer, Unit>() {
            public void select(int position) {
                adapter.selectItem(position);
                // Passes the clicked position to the list's scrollToPosition method.
                binding.recyclerView.scrollToPosition(position);
            }

            @Override
            public Unit invoke(Integer position) {
                select(position);
                return Unit.INSTANCE;
            }

        });

    }

    public ContactAdapter getAdapter() {
        return adapter;
    }

    /**
     * Returns the live list, not a copy, so its contents change on the next apply.
     */
    public ArrayList<String> getSelectedItems() {
        return selectedItems;
    }

    /** Joins up to two items with commas; longer lists show the first item and the count of the rest. */
    public String formatSelectedItems(ArrayList<String> checkItemList) {
        // Examples: [a, b, c] gives "a +2", [a, b] gives "a,b", and an empty list gives an empty
        // string.
        if (checkItemList.size() > 2) {
            return checkItemList.get(0) + " +" + (checkItemList.size() - 1);
        } else {
            StringBuilder savedItems = new StringBuilder();
            for (String s : checkItemList) {
                // The comma goes before every item after the first, so the result never ends with
                // a comma.
                if (savedItems.length() > 0) {
                    s = "," + s;
                }
                savedItems.append(s);
            }
            return savedItems.toString();
        }
    }

    public void setIntegration(FilterIntegration integration) {
        this.integration = integration;
    }

    public void setMobileMode(boolean mobileMode) {
        this.mobileMode = mobileMode;
    }

    public void setDialogTitle(String title) {
        binding.toolbarLayout.toolbar.setTitle(title);
    }

    @Override
    public void dismiss() {
        // Runs on every close, whether from apply, navigation or back, so the search text, focus
        // and keyboard never carry over to the next show.
        binding.searchView.setQuery("", false);
        binding.searchView.clearFocus();
        AppUtils.Companion.hideKeyboard(context, binding.btnAdd);
        super.dismiss();
    }

    @Override
    public void onBackPressed() {
        if (adapter != null) {
            // Back discards unapplied edits, in the same way as the navigation button.
            adapter.restoreItems(selectedItems);
        }
        dismiss();
        super.onBackPressed();
    }

    @Override
    public void show() {
        // The hint and input type are set on each show, so a mode change between shows takes
        // effect. The list is also scrolled back to its top.
        super.show();
        if (mobileMode) {
            binding.searchView.setQueryHint(context.getString(R.string.mobile_number));
            binding.searchView.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            binding.searchView.setQueryHint(context.getString(R.string.email));
            binding.searchView.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        }
        binding.recyclerView.scrollToPosition(0);
    }
}
