/*
 * Shows each speed followed by a space and the unit as a radio row, with at most one row checked
 * and none at first. A tap on the row selects it, redraws every row, then reports the position to
 * the listener. setSelectedPosition sets the checked row from outside without reporting anything.
 */
package filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ui.binding.LayFilterRadioBinding;

/** The speed limits, each shown with the speed unit, as single-choice rows; a tap selects the row and reports its position. */
public final class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    private final Context context;
    private final String[] speeds;
    private final String speedUnit;
    private final ItemClickListener listener;
    /**
     * -1 matches no row, so nothing is checked until a tap or a setSelectedPosition call.
     */
    private int selectedPosition = -1;

    public SpeedAdapter(Context context, String[] speeds, String speedUnit, ItemClickListener listener) {
        this.context = context;
        this.speeds = speeds;
        this.speedUnit = speedUnit;
        this.listener = listener;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayFilterRadioBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // For example, speeds entry "60" with unit "km/h" shows as "60 km/h".
        holder.binding.titleText.setText(speeds[position] + " " + speedUnit);
        holder.binding.radioButton.setChecked(position == selectedPosition);
        // The button takes no taps itself, so every choice goes through the row listener below.
        holder.binding.radioButton.setClickable(false);
        holder.binding.getRoot().setOnClickListener(v -> {
            // Read at tap time rather than taken from the bound position, since the row may have
            // moved after it was bound.
            int clicked = holder.getBindingAdapterPosition();
            selectedPosition = clicked;
            notifyDataSetChanged();
            listener.onItemClick(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return speeds.length;
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final LayFilterRadioBinding binding;

        ViewHolder(LayFilterRadioBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
