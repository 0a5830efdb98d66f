/*
 * Shows the TPMS data for one vehicle. onCreate sets up a wheel list and a bottom sheet of cards,
 * asks TpmsViewModel to load the vehicleId from the intent, and renders the result in
 * handleTpmsResult. The wheel list shows only non-spare wheels, while the cards and tpmsWheels
 * keep every wheel, so onWheelClick maps a list position to a card index before scrolling. The
 * sheet's peek height comes from the title height or the card list height, and
 * BottomSheetStateListener resets it as the sheet moves.
 */
package welratec.trakzee.main;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ActivityTpmsBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.jvm.internal.Intrinsics;

import viewmodel.TpmsViewModel;

import java.util.ArrayList;

import app.fleet.ui.BaseActivity;

import filter.TpmsWheelAdapter;
import adapter.TpmsBsCardAdapter;

import welratec.trakzee.models.TPMSItem;

import result.ResultState;

public final class TPMSActivity extends BaseActivity<ActivityTpmsBinding> implements TpmsWheelAdapter.OnWheelClickListener {
    private BottomSheetBehavior<?> bottomSheetBehavior;
    private TpmsWheelAdapter tpmsAdapter;
    private TpmsViewModel tpmsViewModel;
    private TpmsBsCardAdapter tpmsBsCardAdapter;
    /**
     * Every wheel from the last successful result, spares included, in the order received.
     * onWheelClick uses it to turn a list position into a card position.
     */
    private ArrayList<TPMSItem.TPMSWheel> tpmsWheels = new ArrayList<>();

    public TPMSActivity() {
        super(TPMSInflater.INSTANCE);
    }

    /**
     * Static accessor used by the inner BottomSheetStateListener.
     */
    public static final BottomSheetBehavior getBottomSheetBehavior(TPMSActivity activity) { return activity.bottomSheetBehavior; }

    /**
     * Hides the loader first in every case. An empty wheel list shows the empty view and collapses
     * the sheet with peek 0, so none of it shows. Otherwise the empty view is hidden and
     * tpmsWheels is refilled. The wheel adapter gets only the non-spare wheels and the card
     * adapter gets the full list. An error shows the default error.
     */
    private static final void handleTpmsResult(TPMSActivity activity, ResultState result) {
        activity.hideLoader();
        if (result instanceof ResultState.Success) {
            ResultState.Success successRes = (ResultState.Success) result;
            if (((TPMSItem) successRes.getData()).getTpmsWheels().size() <= 0) {
                activity.getBinding().tpmsEmpty.getRoot().setVisibility(View.VISIBLE);
                BottomSheetBehavior<?> bottomSheetBehavior= activity.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setPeekHeight(0);
                }
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            } else {
                activity.getBinding().tpmsEmpty.getRoot().setVisibility(View.GONE);
                TpmsWheelAdapter adapter = activity.tpmsAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
                }
                Iterable allWheels = (Iterable) ((TPMSItem) successRes.getData()).getTpmsWheels();
                ArrayList nonSpareWheels = new ArrayList();
                // Cleared before refilling so a repeated result replaces the wheels instead of
                // appending to them.
                activity.tpmsWheels.clear();
                for (Object wheel : allWheels) {
                    activity.tpmsWheels.add((TPMSItem.TPMSWheel) wheel);
                    if (!((TPMSItem.TPMSWheel) wheel).isSpareWheel()) {
                        nonSpareWheels.add(wheel);
                    }
                }
                adapter.setWheels((ArrayList) nonSpareWheels);
                TpmsBsCardAdapter cardAdapter = activity.tpmsBsCardAdapter;
                if (cardAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTPMSBsCardAdapter");
                    cardAdapter = null;
                }
                cardAdapter.setItems(((TPMSItem) successRes.getData()).getTpmsWheels());
                BottomSheetBehavior<?> bottomSheetBehavior = activity.bottomSheetBehavior;
                if (bottomSheetBehavior != null) {
                    // The peek height is 13 times the height of the sheet title. getHeight() returns 0
                    // before layout, which gives a peek of 0.
                    bottomSheetBehavior.setPeekHeight(activity.getBinding().tpmsSheet.tvSheetTitle.getHeight() * 13);
                }
            }
        } else if (result instanceof ResultState.Error) {
            activity.showDefaultError();
        }
    }

    private static final void onCloseClicked(TPMSActivity activity, View it) {
        activity.finish();
    }

    @Override
    public void onWheelClick(int position, TPMSItem.Wheels wheelData) {
        Intrinsics.checkNotNullParameter(wheelData, "wheelData");
        BottomSheetBehavior<?> bottomSheetBehavior = this.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
            // Half the card list height becomes the peek, so the expanded sheet can be lowered to
            // show part of the cards. The state listener replaces this value when the sheet is
            // dragged or collapsed.
            bottomSheetBehavior.setPeekHeight(getBinding().tpmsSheet.rvTpmsCards.getHeight() / 2);
        }
        BottomSheetBehavior<?> bottomSheetBehavior2 = this.bottomSheetBehavior;
        if (bottomSheetBehavior2 != null) {
            bottomSheetBehavior2.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        int cardPosition = position;
        // position counts only non-spare wheels, so the loop counts non-spares in tpmsWheels until
        // it reaches that position. For A, spare S, B, C, clicking position 1 (B) skips S and
        // gives card 2. With no match, position is used unchanged.
        for (int i = 0, n = 0; i < tpmsWheels.size(); i++) {
            if (!tpmsWheels.get(i).isSpareWheel()) {
                if (n == position) {
                    cardPosition = i;
                    break;
                }
                n++;
            }
        }
        getBinding().tpmsSheet.rvTpmsCards.scrollToPosition(cardPosition);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tpmsViewModel = new ViewModelProvider(this).get(TpmsViewModel.class);
        bottomSheetBehavior = BottomSheetBehavior.from(getBinding().tpmsSheet.getRoot());
        if (bottomSheetBehavior != null) {
            bottomSheetBehavior.addBottomSheetCallback(new BottomSheetStateListener());
        }
        tpmsAdapter = new TpmsWheelAdapter(this, this);
        getBinding().rvWheels.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = getBinding().rvWheels;
        TpmsWheelAdapter adapter = tpmsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTpmsAdapter");
            adapter = null;
        }
        recyclerView.setAdapter(adapter);
        tpmsBsCardAdapter = new TpmsBsCardAdapter(this);
        getBinding().tpmsSheet.rvTpmsCards.setAdapter(tpmsBsCardAdapter);
        
        // A missing vehicleId extra gives 0, which is still passed to loadTpms.
        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        TpmsViewModel vm = tpmsViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTPMSViewModel");
            vm = null;
        }
        // Both adapters are attached before loading starts. The observer added below receives the
        // result and hides the loader shown here.
        vm.loadTpms(vehicleId);
        showLoader();
        vm = tpmsViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mTPMSViewModel");
            vm = null;
        }
        vm.getTpmsData().observe(this, (it) -> handleTpmsResult(TPMSActivity.this, it));
        
        getBinding().ivClose.setOnClickListener((it) -> onCloseClicked(TPMSActivity.this, it));
    }

    /**
     * Sets the peek height to 13 times the title height whenever the sheet is dragged, collapsed
     * or half expanded, replacing the half-list peek from onWheelClick. Expanded, hidden and
     * settling states leave it unchanged.
     */
    public final class BottomSheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
            BottomSheetBehavior<?> bottomSheetBehavior = null;
            switch (newState) {
                case BottomSheetBehavior.STATE_DRAGGING:
                case BottomSheetBehavior.STATE_COLLAPSED:
                case BottomSheetBehavior.STATE_HALF_EXPANDED:
                    bottomSheetBehavior = TPMSActivity.getBottomSheetBehavior(TPMSActivity.this);
                    if(bottomSheetBehavior != null)
                        bottomSheetBehavior.setPeekHeight((getBinding().tpmsSheet.tvSheetTitle.getHeight()) * 13);
            }
        }
        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
            // Slide offsets are ignored; only state changes adjust the sheet.
            Intrinsics.checkNotNullParameter(bottomSheet, "bottomSheet");
        }
    }
}
