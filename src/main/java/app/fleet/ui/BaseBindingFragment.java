/*
 * onCreateView inflates the subclass's binding and stacks it in a FrameLayout with a no-network
 * text view. onViewCreated then gives the binding root to initViews, so the views exist before
 * initViews runs. The binding, the panel and the HUD are fields that later calls share, and
 * showNoNetwork and setLoading need onCreateView to have run. The HUD is made on the first request
 * to show it and reused after that.
 */
package app.fleet.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.eagleeye.gps.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import kotlin.jvm.functions.Function3;
import utils.NetworkUtils;

/**
 * Base for fragments whose layout comes from a ViewBinding inflater function: it shows the
 * binding's root, with a no-network panel in its place when showNoNetwork is called, and a progress
 * HUD while loading. Subclasses set up their views in initViews.
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends Fragment {
    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater;
    private VB binding;
    private TextView noNetworkView;
    private KProgressHUD progressHud;

    protected BaseBindingFragment(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflater) {
        this.inflater = inflater;
    }

    protected abstract void initViews(@NonNull View rootView, @Nullable Bundle savedInstanceState);

    protected abstract String getScreenName();

    public VB getBinding() {
        return binding;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, so the frame below becomes the root's parent, not container.
        binding = inflater.invoke(layoutInflater, container, false);
        FrameLayout frame = new FrameLayout(requireContext());
        frame.addView(binding.getRoot());
        noNetworkView = (TextView) layoutInflater.inflate(R.layout.layout_no_data, frame, false);
        noNetworkView.setText(R.string.no_internet);
        // Added after the root, so it draws on top. Its starting visibility comes from
        // layout_no_data.
        frame.addView(noNetworkView);
        return frame;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the binding root, not the frame given as view.
        initViews(binding.getRoot(), savedInstanceState);
    }

    public void setTitle(String title) {
        requireActivity().setTitle(title);
    }

    public boolean hasNetwork() {
        return NetworkUtils.INSTANCE.isNetworkConnected(requireContext());
    }

    /**
     * Nothing in this class makes the content visible again.
     */
    public void showNoNetwork() {
        binding.getRoot().setVisibility(View.GONE);
        noNetworkView.setVisibility(View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        if (loading) {
            if (progressHud == null) {
                progressHud = KProgressHUD.create(requireContext());
            }
            progressHud.show();
        } else if (progressHud != null) {
            progressHud.dismiss();
        }
    }
}
