/*
 * Shows each stoppage text as a radio row with at most one checked, none at first. Both public
 * constructors turn their listener into one IntConsumer, so taps behave the same whichever
 * listener type a screen passes. A tap on a row selects it, redraws every row, then passes its
 * position to that consumer.
 */
package filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

import ui.binding.LayFilterRadioBinding;

/** The stoppage (or idle) thresholds as single-choice rows; a tap selects the row and reports its position. */
public final class StoppageAdapter extends RecyclerView.Adapter<StoppageAdapter.ViewHolder> {

    public interface StoppageSelectListener {
        void onStoppageSelected(int position);
    }

    public interface OnStoppageClickListener {
        void onStoppageClick(int position);
    }

    private final Context context;
    private final String[] stoppages;
    private final IntConsumer onClick;
    private int selectedPosition = -1;

    public StoppageAdapter(Context context, String[] stoppages, StoppageSelectListener listener) {
        // The cast makes the call pick the private IntConsumer constructor, since the method
        // reference would also fit both listener interfaces.
        this(context, stoppages, (IntConsumer) listener::onStoppageSelected);
    }

    public StoppageAdapter(Context context, String[] stoppages, OnStoppageClickListener listener) {
        this(context, stoppages, (IntConsumer) listener::onStoppageClick);
    }

    private StoppageAdapter(Context context, String[] stoppages, IntConsumer onClick) {
        this.context = context;
        this.stoppages = stoppages;
        this.onClick = onClick;
    }

    /**
     * Only stores the position; rows already on screen keep their check until they are bound
     * again.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayFilterRadioBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.titleText.setText(stoppages[position]);
        holder.binding.radioButton.setChecked(position == selectedPosition);
        // Taps go to the row, not the button, so every choice passes through the listener below.
        holder.binding.radioButton.setClickable(false);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Taken at tap time, so a row that has moved since it was bound reports its current
            // position.
            int clicked = holder.getBindingAdapterPosition();
            selectedPosition = clicked;
            notifyDataSetChanged();
            onClick.accept(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return stoppages.length;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final LayFilterRadioBinding binding;

        ViewHolder(LayFilterRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
