/*
 * Binds option-menu items into drawer rows, each showing a name and an icon, and reports row taps
 * through an optional callback. The base FilterAdapter is given a function that inflates the row
 * binding. bind fills in the name and resolves the item's image key to a drawable through
 * AlertIconResolver. It also attaches a click handler that passes the row position and item to
 * onItemClick.
 */
package filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import binding.LayDrawerItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.fleet.ui.FilterAdapter;

import welratec.trakzee.models.OptionMenuItem;

import util.AlertIconResolver;

public final class OptionMenuAdapter extends FilterAdapter<OptionMenuItem, LayDrawerItemBinding> {
    private final Context context;
    private final AlertIconResolver imageResolver;
    /**
     * Optional; if left null, taps are ignored. It is read at tap time, so setting it later also
     * covers rows already bound.
     */
    private Function2<Integer, OptionMenuItem, Unit> onItemClick;

    public OptionMenuAdapter(Context mContext) {
        super(OptionMenuBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.imageResolver = new AlertIconResolver(mContext);
    }

    private static final void dispatchItemClick(OptionMenuAdapter adapter, int i, OptionMenuItem item, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(item, "$item");
        Function2<Integer, OptionMenuItem, Unit> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(i, item);
        }
    }

    @Override
    public void bind(LayDrawerItemBinding binding, OptionMenuItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");
        binding.textName.setText(item.getName());
        // The resolver maps getImage to a drawable resource, which ContextCompat then loads for
        // the adapter's context.
        binding.imageIcon.setImageDrawable(ContextCompat.getDrawable(this.context, this.imageResolver.getDrawableRes(item.getImage())));
        // The position captured here is the one at bind time, and the callback receives that
        // value.
        binding.layoutItem.setOnClickListener((view) -> dispatchItemClick(this, position, item, view));
    }

    /**
     * Wraps LayDrawerItemBinding.inflate as a Kotlin Function3, so a single shared instance can be
     * handed to the base adapter.
     */
    static final class OptionMenuBindingInflater extends FunctionReferenceImpl implements Function3 {
        public static final OptionMenuBindingInflater INSTANCE = new OptionMenuBindingInflater();

        OptionMenuBindingInflater() {
            super(3, LayDrawerItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayDrawerItemBinding;", 0);
        }

        @Override
        public Object invoke(Object o, Object o2, Object o3) {
            // The third argument is unboxed to the attachToParent flag of inflate.
            return inflate((LayoutInflater) o, (ViewGroup) o2, (Boolean) o3);
        }

        public final LayDrawerItemBinding inflate(LayoutInflater inflate, ViewGroup parent, boolean z) {
            Intrinsics.checkNotNullParameter(inflate, "p0");
            return LayDrawerItemBinding.inflate(inflate, parent, z);
        }
    }

    public Function2<Integer, OptionMenuItem, Unit> getOnItemClick() {
        return onItemClick;
    }

    public void setOnItemClickListener(Function2<Integer, OptionMenuItem, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }
}
