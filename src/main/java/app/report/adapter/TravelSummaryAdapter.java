/*
 * Fills one card per travel-and-stop summary item with running, stop, idle and inactive time as
 * text and as progress bars, plus speeds, distance, start and end locations, driver and two
 * seven-digit odometer readouts. bind first turns the four duration strings into numbers with
 * parseDuration and sums them. Each bar is then set to that duration's whole-number percentage of
 * the sum. The two odometer helpers split a reading into single digits and write the ones digit to
 * the first view, the tens digit to the second, and so on.
 */
package app.report.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.fleet.ui.FilterAdapter;

import com.eagleeye.gps.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import ui.binding.TravelSummaryCardItemBinding;

import welratec.trakzee.models.TravelAndStopSummaryItem;

public final class TravelSummaryAdapter extends FilterAdapter<TravelAndStopSummaryItem, TravelSummaryCardItemBinding> {

    private final Context context;

    public TravelSummaryAdapter(Context context) {
        super(TravelSummaryInflater.INSTANCE);
        this.context = context;
        setItemMapper(new TravelLabelProvider());
    }

    // Splits the odometer into digits, least significant first, one digit per text view.
    private final void showStopOdometer(long stopOdometer, TravelSummaryCardItemBinding binding) {
        // Holds the digit strings, ones place first; the loop below maps list position to view
        // slot, so this order decides which view gets which digit.
        ArrayList isEndDigitsArray = new ArrayList();

        // For example, 1234 gives "4","3","2","1". Missing higher digits, and every digit of a zero
        // or negative value, are padded with "0" so all seven views are updated.
        for (long digits = stopOdometer; digits > 0; digits /= 10) {
            // The digits variable is positive inside the loop, so each remainder is a single digit
            // from 0 to 9.
            isEndDigitsArray.add(String.valueOf(digits % 10));
        }
        while (isEndDigitsArray.size() < 7) {
            isEndDigitsArray.add("0");
        }

        // Counts positions through the list; each position selects one of the seven views.
        int v = 0;

        for (Object item : isEndDigitsArray) {
            int index = v++;
            // A negative index can only come from the counter overflowing int, in which case
            // throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String it = (String) item;
            TextView textNewOdometer;
            // Only seven digit views exist; digits beyond the seventh are dropped. Views past the
            // last digit show the padded "0".
            switch (index) {
                case 0:
                    // Position 0 holds the ones digit, so a reading of 1234 shows 4 here.
                    textNewOdometer = binding.stopOdometer1;
                    textNewOdometer.setText(it);
                    break;
                case 1:
                    textNewOdometer = binding.stopOdometer2;
                    textNewOdometer.setText(it);
                    break;
                case 2:
                    textNewOdometer = binding.stopOdometer3;
                    textNewOdometer.setText(it);
                    break;
                case 3:
                    textNewOdometer = binding.stopOdometer4;
                    textNewOdometer.setText(it);
                    break;
                case 4:
                    textNewOdometer = binding.stopOdometer5;
                    textNewOdometer.setText(it);
                    break;
                case 5:
                    textNewOdometer = binding.stopOdometer6;
                    textNewOdometer.setText(it);
                    break;
                case 6:
                    // Position 6 holds the millions digit, so 1234 shows the padded 0 here.
                    textNewOdometer = binding.stopOdometer7;
                    textNewOdometer.setText(it);
                    break;
            }
        }

    }

    // Splits the odometer into digits, least significant first, one digit per text view.
    private final void showStartOdometer(long startOdometer, TravelSummaryCardItemBinding binding) {
        // Holds the digit strings, ones place first; list position decides which start view gets
        // which digit.
        ArrayList isDigitsArray = new ArrayList();

        // For example, 1234 gives "4","3","2","1". Missing higher digits, and every digit of a zero
        // or negative value, are padded with "0" so all seven views are updated.
        for (long digits = startOdometer; digits > 0; digits /= 10) {
            // The digits variable is positive inside the loop, so each remainder is a single digit
            // from 0 to 9.
            isDigitsArray.add(String.valueOf(digits % 10));
        }
        while (isDigitsArray.size() < 7) {
            isDigitsArray.add("0");
        }

        // Counts positions through the list; each position selects one of the seven start views.
        int v = 0;
        for (Object item : isDigitsArray) {

            int index = v++;
            // A negative index can only come from the counter overflowing int, in which case
            // throwIndexOverflow throws.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            String it = (String) item;
            TextView textNewOdometer;
            // Only seven digit views exist; digits beyond the seventh are dropped. Views past the
            // last digit show the padded "0".
            switch (index) {
                case 0:
                    // Position 0 holds the ones digit, so a start reading of 90817 shows 7 here.
                    textNewOdometer = binding.startOdometer1;
                    textNewOdometer.setText(it);
                    break;
                case 1:
                    textNewOdometer = binding.startOdometer2;
                    textNewOdometer.setText(it);
                    break;
                case 2:
                    textNewOdometer = binding.startOdometer3;
                    textNewOdometer.setText(it);
                    break;
                case 3:
                    textNewOdometer = binding.startOdometer4;
                    textNewOdometer.setText(it);
                    break;
                case 4:
                    textNewOdometer = binding.startOdometer5;
                    textNewOdometer.setText(it);
                    break;
                case 5:
                    textNewOdometer = binding.startOdometer6;
                    textNewOdometer.setText(it);
                    break;
                case 6:
                    // Position 6 holds the millions digit; a reading below one million shows the
                    // padded 0.
                    textNewOdometer = binding.startOdometer7;
                    textNewOdometer.setText(it);
                    break;
            }
        }
    }

    // Converts an "hh:mm" duration to minutes; the value is added once for every part of the string.
    private final float parseDuration(String duration) {
        // Stays 0 if parsing fails. Every pass parses the same first two parts, so any failure
        // happens on the first pass, before anything is added.
        float sum = 0f;
        try {
            // Splits on ":" with no limit, so "02:30" gives ["02", "30"]. A string without ":"
            // gives one part, and reading the second part then throws and is caught.
            List<String> items = StringsKt.split(duration, new String[]{":"}, false, 0);
            int count = 0;
            for (Object element : items) {
                int append = count++;
                if (append < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                String str = (String) element;
                // Each pass adds hours times 60 plus minutes. For "02:30" that is 150 per pass, or
                // 300 over two parts. Every two-part value is doubled alike, so the percentages in
                // bind are unchanged.
                sum += (float) ((((float) 60) * Float.parseFloat(items.get(0))) + Float.parseFloat(items.get(1)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sum;
    }

    @Override
    public void bind(TravelSummaryCardItemBinding binding, TravelAndStopSummaryItem travelAndStopSummaryItem, int position) {
        // Each duration becomes a number through parseDuration; an unparsable string counts as 0.
        float runTimeValue = parseDuration(travelAndStopSummaryItem.getRunningTime());
        float stopTimeValue = parseDuration(travelAndStopSummaryItem.getStopTime());
        float idleTimeValue = parseDuration(travelAndStopSummaryItem.getIdelTime());
        float inactiveTimeValue = parseDuration(travelAndStopSummaryItem.getInactiveTime());
        // The sum of all four durations is the denominator for every bar, so the four bars add up
        // to at most 100.
        float totalTimeValue = runTimeValue + stopTimeValue + idleTimeValue + inactiveTimeValue;
        // The cast truncates, so 150 of 400 gives 37.5 and shows 37. If all four are 0, each ratio
        // is NaN, the cast gives 0, and every bar is empty.
        binding.progressRunning.setProgress((int) ((runTimeValue / totalTimeValue) * 100));
        binding.progressStop.setProgress((int) ((stopTimeValue / totalTimeValue) * 100));
        binding.progressIdle.setProgress((int) ((idleTimeValue / totalTimeValue) * 100));
        binding.progressInactive.setProgress((int) ((inactiveTimeValue / totalTimeValue) * 100));
        // The progress drawables are set again on every bind, giving each bar its own style.
        binding.progressRunning.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_running));
        binding.progressStop.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_stop));
        binding.progressIdle.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_idle));
        binding.progressInactive.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.progress_travel_summary_card_detail_inactive));

        binding.textVehicleNumber.setText(travelAndStopSummaryItem.getVehicleNumber());
        binding.textDriverName.setText(travelAndStopSummaryItem.getDriverName());
        // Durations are shown as the raw item strings followed by the localized hours label, not
        // as the parsed values.
        binding.textRunningTime.setText(travelAndStopSummaryItem.getRunningTime() + " " + context.getString(R.string.hrs));
        binding.textStopTime.setText(travelAndStopSummaryItem.getStopTime() + " " + context.getString(R.string.hrs));
        binding.textIdleTime.setText(travelAndStopSummaryItem.getIdelTime() + " " + context.getString(R.string.hrs));
        binding.textInactiveTime.setText(travelAndStopSummaryItem.getInactiveTime() + " " + context.getString(R.string.hrs));
        // Average and maximum speed are set exactly as the item supplies them.
        binding.textAvgSpeed.setText(travelAndStopSummaryItem.getAvgSpeed());
        binding.textMaxSpeed.setText(travelAndStopSummaryItem.getMaxSpeed());
        // The running distance is converted with String.valueOf, and its unit goes in a separate
        // view.
        binding.textRunningDistance.setText(String.valueOf(travelAndStopSummaryItem.getRunningDistance()));
        binding.textDistanceUnit.setText(travelAndStopSummaryItem.getDistanceUnit());
        binding.textStartLocation.setText(travelAndStopSummaryItem.getStartLocation());
        binding.textEndLocation.setText(travelAndStopSummaryItem.getEndLocation());
        // The casts to long drop any fractional part, so a reading of 1234.9 would show as 1234.
        showStartOdometer((long) travelAndStopSummaryItem.getStartOdometer(), binding);
        showStopOdometer((long) travelAndStopSummaryItem.getStopOdometer(), binding);
    }
}
