package app.fleet.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.jvm.functions.Function3;

/**
 * List adapter whose rows are view bindings that the given inflate function makes and bind fills.
 * The filter shows the items whose mapped name contains the search text, ignoring case; an empty
 * text shows them all again. The list given to setItems is kept, not copied.
 */
public abstract class FilterAdapter<T, VB extends ViewBinding>
        extends RecyclerView.Adapter<FilterAdapter.Holder<VB>> implements Filterable {

    /** The name of an item that the search text is matched against. */
    public interface ItemMapper<T> {
        String apply(T item);
    }

    public static final class Holder<VB extends ViewBinding> extends RecyclerView.ViewHolder {
        final VB binding;

        Holder(VB binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private final Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate;
    private ItemMapper<T> itemMapper;
    private ArrayList<T> allItems = new ArrayList<>();
    private ArrayList<T> shownItems = allItems;

    protected FilterAdapter(Function3<LayoutInflater, ViewGroup, Boolean, VB> inflate) {
        this.inflate = inflate;
    }

    public abstract void bind(VB binding, T item, int position);

    public void setItemMapper(ItemMapper<T> itemMapper) {
        this.itemMapper = itemMapper;
    }

    public void setItems(ArrayList<T> items) {
        keep(items);
    }

    public void addItems(ArrayList<T> items) {
        allItems.addAll(items);
        shownItems = allItems;
    }

    public void addItem(int position, T item) {
        allItems.add(position, item);
    }

    public void clearItems() {
        keep(new ArrayList<>());
    }

    /** Every item, whatever the search. */
    public ArrayList<T> getItems() {
        return allItems;
    }

    /** The items that the search lets through, as the rows show them. */
    public ArrayList<T> getFilteredItems() {
        return shownItems;
    }

    // Other names the adapters use for the members above.
    public void setData(ArrayList<T> items) { keep(items); }
    public void replaceItems(ArrayList<T> items) { keep(items); }
    public void insertItem(int position, T item) { allItems.add(position, item); }
    public ArrayList<T> getAllItems() { return allItems; }
    public ArrayList<T> getOriginalItems() { return allItems; }
    public ArrayList<T> getOriginalList() { return allItems; }
    public ArrayList<T> getCopyAll() { return allItems; }
    public ArrayList<T> getCurrentItems() { return shownItems; }
    public ArrayList<T> getList() { return shownItems; }

    private void keep(ArrayList<T> items) {
        allItems = items;
        shownItems = items;
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    @NonNull
    @Override
    public Holder<VB> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new Holder<>(inflate.invoke(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder<VB> holder, int position) {
        bind(holder.binding, shownItems.get(position), position);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                ArrayList<T> found = allItems;
                if (!TextUtils.isEmpty(constraint)) {
                    String text = constraint.toString().toLowerCase(Locale.ROOT);
                    found = new ArrayList<>();
                    for (T item : allItems) {
                        if (itemMapper.apply(item).toLowerCase(Locale.ROOT).contains(text)) {
                            found.add(item);
                        }
                    }
                }
                FilterResults results = new FilterResults();
                results.values = found;
                results.count = found.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                shownItems = (ArrayList<T>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    /** The name the device type dialogs give setItemMapper. */
    public void setLabeler(ItemMapper<T> itemMapper) {
        setItemMapper(itemMapper);
    }

    // The report adapters reach the shown items and the list's context under these names.
    private Context context;

    public ArrayList<T> getCurrentList() {
        return shownItems;
    }

    /** The context of the list that shows the rows, known once it has made one. */
    public Context getContext() {
        return context;
    }

    // The report screens' names for showing their rows again, filling and emptying them.
    public void refresh() {
        notifyDataSetChanged();
    }

    public void setReportItems(ArrayList<T> items) {
        setItems(items);
    }

    public void clearReportItems() {
        clearItems();
    }

    /** Empties the rows before a new load, under the name the chart reports call. */
    public void reset() {
        clearItems();
    }

    public void setList(ArrayList<T> items) {
        setItems(items);
    }
}
