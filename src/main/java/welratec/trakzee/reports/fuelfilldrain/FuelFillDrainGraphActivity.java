/*
 * Shows a fuel fill and drain graph for one vehicle over a time range. The graph can draw fuel
 * level, raw readings, speed, ignition, power and fill or drain event icons, and each series can
 * be turned on or off. init() reads the vehicle and range from the intent, restores the checkbox
 * states and starts the load through the shared FuelDrainViewModel. The result comes back through
 * onGraphStateChanged. That method fills the port spinner and the per-port map, then calls
 * populateChart. populateChart builds one chart entry and one tooltip string per sample, all keyed
 * by the sample's list index. Checkbox and spinner events change the visibility flags held in the
 * static model. updateVisibility applies those flags to the data sets, the axes and the labels,
 * and FuelMarkerView reads the same flags for its tooltip.
 */
package welratec.trakzee.reports.fuelfilldrain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityFuelFillDrainGraphBinding;

import com.eagleeye.gps.R;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.MPPointF;

import util.AlertIconResolver;
import utils.AppPreferences;
import utils.DateFilterHelper;

import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import viewmodel.FuelDrainViewModel;
import base.BaseDialog;
import chart.AmountAxisFormatter;
import adapter.FuelDrainPortAdapter;
import result.ResultState;
import app.filter.FilterDialog2;

import app.fleet.ui.BaseActivity;
import base.BaseMarkerView;
import app.fleet.ui.ConfigurableCombinedRenderer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import welratec.trakzee.models.FuelData;
import welratec.trakzee.models.FuelDrainGraphModel;
import welratec.trakzee.models.FuelInfo;
import welratec.trakzee.widget.CustomCheckBox;

/**
 * Activity that acts as its own listener for the series checkboxes, the port spinner and the
 * filter dialog. The chart state it works on lives in the data set fields below and in the static
 * model that Companion holds.
 */
public final class FuelFillDrainGraphActivity extends BaseActivity<ActivityFuelFillDrainGraphBinding> implements CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, FilterDialog2.FilterSelectedListener
{
    /**
     * Fuel samples per port id, filled from each successful result; put() replaces any earlier
     * list stored under the same port id.
     */
    private Hashtable<Integer,ArrayList<FuelData>> fuelDataByPort = new Hashtable<>();
    /**
     * Backs the port spinner; onItemSelected reads the selected FuelInfo from it by position.
     */
    private FuelDrainPortAdapter adFuelDrainPort;
    private BaseDialog filterDialog;

    /**
     * The line series built by the last populateChart call. They stay null until the first
     * successful load, which is why every use of them is null-checked.
     */
    private LineDataSet algorithmDataSet,rawDataSet,speedDataSet;
    /**
     * Bar series for ignition and power, both plotted against the right axis.
     */
    private BarDataSet ignitionDataSet , pwrDataSet;
    /**
     * Transparent line whose entries carry the fill or drain icons; its visibility follows the
     * algorithm checkbox.
     */
    private LineDataSet iconDataSet;



    /**
     * Single holder for the static model, so the static nested FuelMarkerView can read the same
     * visibility flags as the activity.
     */
    public static final ModelHolder Companion = new ModelHolder();
    /**
     * Shared view model reached through Companion; init() sets it before any other code reads it.
     */
    public static FuelDrainViewModel fuelDrainGraphModel;
    /**
     * Handles each result from the model's LiveData. The loader is hidden for every result, and an
     * error result shows the default error. A success sets the unit labels, stores the maximum
     * speed and the fuel unit in the model, fills the port spinner and the per-port map, and picks
     * the spinner index of the selected port. It then redraws the chart. Example: ports [5, 7]
     * with port 7 already selected give selectedIndex 1, and the chart shows port 7's samples.
     */
    private static final void onGraphStateChanged( FuelFillDrainGraphActivity this_, ResultState result) {
        this_.hideLoader();
        if (result instanceof ResultState.Success) {
            // The spinner listener is removed while its items change, so the refill is not handled
            // as a user picking a port.
            this_.getBinding().spinnerFuelPort.setOnItemSelectedListener(null);
            FuelDrainGraphModel model = (FuelDrainGraphModel)((ResultState.Success)result).getData();
            this_.getBinding().tvFuelLabel.setText(this_.getString(R.string.fuel) + " (" + model.getFuelUnit() + ')');
            this_.getBinding().tvSpeedLabel.setText(this_.getString(R.string.speed) + " (" + model.getSpeedUnit() + ')');
            this_.getBinding().tvTimeLabel.setText(this_.getString(R.string.time));
            // Speed is rounded to a whole number before it is stored; for example 87.6 becomes 88.
            Companion.getModel().setMaxSpeed(MathKt.roundToInt(model.getMaxspeed()));
            Companion.getModel().setFuelUnit(model.getFuelUnit());
            this_.getBinding().spinnerFuelPort.setVisibility(0);
            this_.getBinding().layoutFuelPort.setVisibility(0);
            this_.adFuelDrainPort.setItems(model.getFuelInfo());
            // Stays 0 when no port id in the list matches the selected one.
            int selectedIndex = 0;

            int i = 0;

            for(int len = model.getFuelInfo().size(); i < len; ++i) {
                // The first port becomes the selection when none is chosen yet
                if (Companion.getModel().getSelectedPortId() == 0) {
                    Companion.getModel().setSelectedPortId(((FuelInfo)model.getFuelInfo().get(i)).getPortId());
                }

                if (Companion.getModel().getSelectedPortId() == ((FuelInfo)model.getFuelInfo().get(i)).getPortId()) {
                    selectedIndex = i;
                }

                // Each port's samples are stored even when that port is not selected, so switching
                // ports later needs no reload.
                this_.fuelDataByPort.put(((FuelInfo)model.getFuelInfo().get(i)).getPortId(), ((FuelInfo)model.getFuelInfo().get(i)).getFuelData());
            }

            // Removed again and put back only after setSelection. If onItemSelected still runs for
            // this index, the port id already matches, so it only redraws and keeps the visibility
            // flags.
            this_.getBinding().spinnerFuelPort.setOnItemSelectedListener(null);
            this_.getBinding().spinnerFuelPort.setSelection(selectedIndex);
            this_.getBinding().spinnerFuelPort.setOnItemSelectedListener(this_);
            // The chart reads fuelDataByPort and the selected port id, so both must be set before
            // this call.
            this_.populateChart();
        } else {
            // Any other state, such as loading, changes nothing beyond hiding the loader.
            if (result instanceof ResultState.Error) {
                this_.showDefaultError();
            }

        }
    }


    /**
     * The filter dialog is created before init(), so the menu can show it as soon as the options
     * menu exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        filterDialog = new FilterDialog2(this, this);
        init();
    }

    /**
     * Passes the view binding's inflate method to the base activity, which getBinding() relies on.
     */
    public FuelFillDrainGraphActivity() {
        super(ActivityFuelFillDrainGraphBinding::inflate);
    }


    @Override
    public void onFilterSelected(String filterId) {
    }

    /**
     * Maps the checkbox that changed to its visibility flag in the model. The chart is then
     * updated in place without rebuilding the data.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // A null button or an unknown id leaves every flag as it was, but the visibility pass
        // below still runs.
        Integer valueOf = buttonView != null ? Integer.valueOf(buttonView.getId()) : null;
        if (valueOf != null && valueOf == R.id.chkFuelAlgorithm) {
            Companion.getModel().setAlgorithmVisible(isChecked);
        } else if (valueOf != null && valueOf == R.id.chkFuelRawData) {
            Companion.getModel().setRawDataVisible(isChecked);
        } else if (valueOf != null && valueOf == R.id.chkIgnition) {
            Companion.getModel().setIgnitionVisible(isChecked);
        } else if (valueOf != null && valueOf == R.id.chkSpeed) {
            Companion.getModel().setSpeedVisible(isChecked);
        } else if (valueOf != null && valueOf == R.id.chkPwr) {
            Companion.getModel().setPwrVisible(isChecked);
        }

        // Applies the new flag at once to the data sets, the axes, the labels and touch handling.
        updateVisibility();
    }

    /**
     * Gives a line series its shared look: the given color, no fill, no circles, no value text,
     * and highlighting turned on so the marker can appear. A null data set is left untouched.
     */
    private final void styleLineDataSet(LineDataSet lineDataSet,int colorId)
        {
        if (lineDataSet != null)
        {
            lineDataSet.setColor(ContextCompat.getColor(this,colorId));
        }

        if (lineDataSet != null)
        {
            lineDataSet.setLineWidth(8f);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setDrawFilled(false);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setLineWidth(1f);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setValueTextColor(R.color.colorPrimary);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setHighlightEnabled(true);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setMode(LineDataSet.Mode.LINEAR);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setDrawCircles(false);
        }
        if (lineDataSet != null)
        {
            lineDataSet.setDrawValues(false);
        }
    }

    /**
     * Sets up the axes, the grid, zoom and the empty-data text one time, before any data arrives.
     * Each later populateChart call then reuses this setup.
     */
    private final void setupChart()
    {
        XAxis xAxis = getBinding().lineChartFuelDrain.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Each x step is one sample index, and granularity 1 keeps labels on whole indices so
        // DateAxisFormatter can map them to timestamps.
        xAxis.setCenterAxisLabels(true);
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setYOffset(5.0f);
        xAxis.setGranularity(1.0F);

        YAxis yAxis = getBinding().lineChartFuelDrain.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setXOffset(5.0f);
        yAxis.setGranularity(1.0f);
        // The left axis holds the fuel values and the right axis holds speed and the bars; both
        // start at zero.
        yAxis.setValueFormatter(new AmountAxisFormatter());

        YAxis rightAxis = getBinding().lineChartFuelDrain.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setXOffset(5.0f);
        rightAxis.setGranularity(1.0f);
        rightAxis.setValueFormatter(new AmountAxisFormatter());

        getBinding().lineChartFuelDrain.getDescription().setEnabled(false);

        // The right axis starts off; updateVisibility turns it on only while speed is shown.
        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(false);
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisMinimum(0);

        getBinding().lineChartFuelDrain.getAxisRight().setAxisMinimum(0);
        getBinding().lineChartFuelDrain.getLegend().setEnabled(false);

        // Horizontal zoom is limited to ten times the full range.
        getBinding().lineChartFuelDrain.getViewPortHandler().setMaximumScaleX(10.0f);

        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getXAxis().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getXAxis().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisLeft().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisLeft().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisRight().setAxisLineColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisRight().setTextColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getXAxis().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisLeft().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        getBinding().lineChartFuelDrain.getAxisRight().setGridColor(ResourcesCompat.getColor(getResources(), R.color.colorChartAxixLineColor, (Resources.Theme)null));
        // Dashes of 12 pixels with 12 pixel gaps and no phase offset, applied to all three grids.
        getBinding().lineChartFuelDrain.getXAxis().enableGridDashedLine(12f, 12f, 0f);
        getBinding().lineChartFuelDrain.getAxisLeft().enableGridDashedLine(12f, 12f, 0f);
        getBinding().lineChartFuelDrain.getAxisRight().enableGridDashedLine(12f, 12f, 0f);

        // Leaves the chart blank instead of showing a text while the data loads.
        getBinding().lineChartFuelDrain.setNoDataText("");
        // Runs the orientation logic once now, so the first layout already uses the right x label
        // count.
        Configuration currentConfig = getResources().getConfiguration();
        onConfigurationChanged(currentConfig);

    }
    /**
     * Pushes the model's visibility flags into the current chart without rebuilding the data. It
     * is called from checkbox changes and at the end of populateChart. The left axis is shown when
     * either fuel series is visible, the right axis when speed is visible, and the ignition and
     * power row when either bar series is visible.
     */
    private final void updateVisibility()
    {

        // Any data set may still be null before the first load; the axis and label updates below
        // run in every case.
        if (ignitionDataSet != null)
        {
            ignitionDataSet.setVisible(Companion.getModel().isIgnitionVisible());
        }
        if (pwrDataSet != null)
        {
            pwrDataSet.setVisible(Companion.getModel().isPwrVisible());
        }
        if (rawDataSet != null)
        {
            rawDataSet.setVisible(Companion.getModel().isRawDataVisible());
        }

        // Event icons sit on the fuel line, so they share its checkbox.
        if (iconDataSet != null)
        {
            iconDataSet.setVisible(Companion.getModel().isAlgorithmVisible());
        }
        if (algorithmDataSet != null)
        {
            algorithmDataSet.setVisible(Companion.getModel().isAlgorithmVisible());
        }

        if (speedDataSet != null)
        {
            speedDataSet.setVisible(Companion.getModel().isSpeedVisible());
        }


        getBinding().lineChartFuelDrain.getAxisRight().setEnabled(Companion.getModel().isSpeedVisible());
        // Example: algorithm off and raw data on still keep the left axis, because both series use
        // it.
        getBinding().lineChartFuelDrain.getAxisLeft().setEnabled(Companion.getModel().isAlgorithmVisible() || Companion.getModel().isRawDataVisible());
        getBinding().tvSpeedLabel.setVisibility(Companion.getModel().isSpeedVisible() ? 0 : 8);
        // 0 and 8 are View.VISIBLE and View.GONE; the row is hidden only when both ignition and
        // power are off.
        getBinding().layoutIgnitionPwr.setVisibility(!Companion.getModel().isIgnitionVisible() && !Companion.getModel().isPwrVisible() ? 8 : 0);
        // The title names both series, one of them, or power by default. The default also covers
        // the case where both are off, but the row is hidden then.
        if (Companion.getModel().isIgnitionVisible() && Companion.getModel().isPwrVisible()) {
            getBinding().tvIgnitionPwr.setText(getString(R.string.IGNITION_SUMMARY) + " And " + getString(R.string.master_pwr));
        } else if (Companion.getModel().isIgnitionVisible()) {
            getBinding().tvIgnitionPwr.setText(getString(R.string.IGNITION_SUMMARY));
        } else {
            getBinding().tvIgnitionPwr.setText(getString(R.string.master_pwr));
        }

        // The time label follows the left axis, so it disappears when neither fuel series is
        // shown.
        getBinding().tvTimeLabel.setVisibility(getBinding().lineChartFuelDrain.getAxisLeft().isEnabled() ? 0 : 8);
        // Touch and zoom only make sense while at least one series is shown
        boolean enableTouch = Companion.getModel().isIgnitionVisible() || Companion.getModel().isRawDataVisible() || Companion.getModel().isAlgorithmVisible() || Companion.getModel().isSpeedVisible() || Companion.getModel().isPwrVisible();
        getBinding().lineChartFuelDrain.setDoubleTapToZoomEnabled(enableTouch);
        getBinding().lineChartFuelDrain.setPinchZoom(enableTouch);
        getBinding().lineChartFuelDrain.setTouchEnabled(enableTouch);
        // Clears any open marker so no tooltip stays on screen over a chart with nothing drawn.
        if (!enableTouch) {
            getBinding().lineChartFuelDrain.highlightValue((Highlight)null);
        }

        // Redraws right away, since changing data set visibility alone does not refresh the view.
        getBinding().lineChartFuelDrain.invalidate();
    }

    /**
     * Runs the setup in a set order: toolbar, model, intent data, subtitle, spinner, checkboxes,
     * chart, then the load and its observer. The checkboxes are given their states before their
     * listeners are attached. That way restoring them does not call onCheckedChanged while the
     * chart's data sets are still null.
     */
    private final void init() {
        initToolbar();
        showBackButton();
        // ViewModelProvider returns the same view model for this activity while it lives, and the
        // static holder makes it visible to the marker view.
        Companion.setModel(new ViewModelProvider(this).get(FuelDrainViewModel.class));

        // Missing extras give vehicle id 0 and range times of 0 milliseconds.
        int vehicleId = getIntent().getIntExtra("vehicleId", 0);
        String vehicleNumber = getIntent().getStringExtra("vehicleNumber");
        if (vehicleNumber != null) {
            setActionBarTitle(vehicleNumber);
        }
        Companion.getModel().setVehicleId( vehicleId);
        getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
        getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
        DateFilterHelper dateHelper = DateFilterHelper.INSTANCE;
        // Subtitle reads "[ from - to ]", with both ends formatted using the user's date format
        // and time format.
        setSubtitle("[ " + dateHelper.formatDate(getPrefs().getDateFormat() + " " + dateHelper.getTimeFormat(getPrefs()), getFromCalendar().getTimeInMillis()) + " - " + dateHelper.formatDate(getPrefs().getDateFormat() + " " + dateHelper.getTimeFormat(getPrefs()), getToCalendar().getTimeInMillis()) + " ]");

        adFuelDrainPort = new FuelDrainPortAdapter(this);
        getBinding().spinnerFuelPort.setAdapter(adFuelDrainPort);
        getBinding().spinnerFuelPort.setVisibility(View.GONE);
        getBinding().layoutFuelPort.setVisibility(View.GONE);
        // Checkbox states come from the model, so they match the flags the chart and tooltip read.
        CheckBox checkBox = getBinding().chkFuelAlgorithm;
        if (checkBox != null) {
            checkBox.setChecked(Companion.getModel().isAlgorithmVisible());
        }

        checkBox = getBinding().chkFuelRawData;
        if (checkBox != null) {
            checkBox.setChecked(Companion.getModel().isRawDataVisible());
        }

        checkBox = getBinding().chkIgnition;
        if (checkBox != null) {
            checkBox.setChecked(Companion.getModel().isIgnitionVisible());
        }

        checkBox = getBinding().chkSpeed;
        if (checkBox != null) {
            checkBox.setChecked(Companion.getModel().isSpeedVisible());
        }

        checkBox = getBinding().chkPwr;
        if (checkBox != null) {
            checkBox.setChecked(Companion.getModel().isPwrVisible());
        }

        // Listeners are attached only after every checkbox has its state, so the setup above
        // causes no callbacks.
        CustomCheckBox customCheckBox = getBinding().chkFuelAlgorithm;
        if (customCheckBox != null) {
            customCheckBox.setOnCheckedChangeListener(this);
        }

        customCheckBox = getBinding().chkFuelRawData;
        if (customCheckBox != null) {
            customCheckBox.setOnCheckedChangeListener(this);
        }

        customCheckBox = getBinding().chkIgnition;
        if (customCheckBox != null) {
            customCheckBox.setOnCheckedChangeListener(this);
        }

        customCheckBox = getBinding().chkSpeed;
        if (customCheckBox != null) {
            customCheckBox.setOnCheckedChangeListener(this);
        }

        customCheckBox = getBinding().chkPwr;
        if (customCheckBox != null) {
            customCheckBox.setOnCheckedChangeListener(this);
        }

        // The axes must be set up before data can arrive; populateChart only adds the data sets
        // and the formatter.
        setupChart();
        // Starts the request; the loader stays visible until onGraphStateChanged hides it.
        Companion.getModel().loadFuelData(vehicleId, getFromCalendar(), getToCalendar());
        showLoader();

        // Bound to this activity's lifecycle, so results are delivered only while it is active.
        Companion.getModel().getResultLiveData().observe(this, result -> onGraphStateChanged(this, result));
    }

    /**
     * Rebuilds the whole chart from the selected port's samples, using the sample's list index as
     * the x value for every series. Each sample adds one entry to each series and one string to
     * each tooltip list, at that same index. The marker later uses the highlighted entry's x to
     * read the tooltip lists. If the selected port has no stored list, the chart is cleared and
     * stays empty.
     */
    public final void populateChart() {
        try {
            // The old data is cleared first, so a failure partway leaves an empty chart instead of
            // a mix of two ports.
            getBinding().lineChartFuelDrain.clear();
            // The key is the selected port id, which onGraphStateChanged or onItemSelected sets
            // before this call.
            ArrayList<FuelData> alData = fuelDataByPort.get(Companion.getModel().getSelectedPortId());
            if (alData != null) {
                ArrayList yAxis = new ArrayList();
                ArrayList alAlData = new ArrayList();
                ArrayList alRawData = new ArrayList();
                ArrayList alSpeedData = new ArrayList();
                ArrayList alIgnition = new ArrayList();
                ArrayList alPwr = new ArrayList();
                ArrayList alAlert = new ArrayList();
                ArrayList tooltipTime = new ArrayList();
                ArrayList tooltipFuel = new ArrayList();
                ArrayList tooltipRawdata = new ArrayList();
                ArrayList tooltipSpeed = new ArrayList();
                ArrayList tooltipIgnition = new ArrayList();
                ArrayList tooltipPwr = new ArrayList();
                ArrayList objectBatteryTooltip = new ArrayList();
                ArrayList deviceBatteryTooltip = new ArrayList();
                // Index i is both the position in the tooltip lists and the x value. Example: the
                // fourth sample gets x 3.0, and tapping it shows tooltipFuel.get(3).
                int i = 0;

                for(int len = alData.size(); i < len; ++i) {
                    FuelData data = (FuelData)alData.get(i);
                    DateFilterHelper dateHelper = DateFilterHelper.INSTANCE;
                    // Tooltip strings begin with ": " so each can sit after a caption in the
                    // marker layout.
                    tooltipTime.add(": " + dateHelper.formatDate(getPrefs().getDateFormat() + " " + dateHelper.getTimeFormat(getPrefs()), data.getMilitime()));
                    tooltipFuel.add(": " + data.getAlgorithm() + ' ' + Companion.getModel().getUnit());
                    tooltipRawdata.add(": " + data.getRawdata() + ' ' + Companion.getModel().getUnit());
                    tooltipSpeed.add(": " + MathKt.roundToInt(data.getSpeed()) + ' ' + data.getUnit());
                    tooltipIgnition.add(": " + data.getIgnition());
                    tooltipPwr.add(": " + data.getPwr());
                    objectBatteryTooltip.add(": " + data.getObjectBattery() + " v");
                    deviceBatteryTooltip.add(": " + data.getDeviceBattery() + " v");
                    // The x axis labels hold raw millisecond timestamps as strings;
                    // DateAxisFormatter parses them back with Long.parseLong.
                    yAxis.add(String.valueOf(data.getMilitime()));
                    float x = (float)i;
                    // A value that is not a number makes parseFloat throw; the catch below then
                    // leaves the chart cleared.
                    float res = Float.parseFloat(data.getAlgorithm());
                    alAlData.add(new Entry(x, res));
                    // Fill and drain events are drawn as icons on the fuel line
                    String event = data.getEvent();
                    // Only samples with an event add an icon entry, so the icon series can have
                    // fewer entries than there are samples. Each entry still keeps its own
                    // sample's x.
                    if (event != null) {
                        String eventValue = data.getEventValue();
                        if (eventValue != null) {
                            int iconRes;
                            if (StringsKt.equals(event, "fill", true)) {
                                iconRes = R.drawable.ic_fuel_drain_fill;
                            } else {
                                iconRes = R.drawable.ic_fuel_drain_drain;
                            }

                            int colorRes;
                            if (StringsKt.equals(event, "fill", true)) {
                                colorRes = R.color.colorGreen;
                            } else {
                                colorRes = R.color.colorRed;
                            }

                            // The icon bitmap combines the fill or drain icon, the event value
                            // text and a green or red color.
                            Bitmap iconBitmap = (new AlertIconResolver(this)).createMarkerBitmap(iconRes, eventValue, colorRes);
                            // The icon sits at the sample's fuel level, so it is drawn on the fuel
                            // line.
                            float alertValue = Float.parseFloat(data.getAlgorithm());
                            Resources resources = this.getResources();
                            BitmapDrawable iconDrawable = new BitmapDrawable(resources, iconBitmap);
                            alAlert.add(new Entry(x, alertValue, iconDrawable));
                        } else {
                            // An event without a value gives a plain entry at zero with no icon.
                            alAlert.add(new Entry(x, 0.0f));
                        }
                    }

                    alRawData.add(new Entry(x, Float.parseFloat(data.getRawdata())));
                    float speed = (float)data.getSpeed();
                    alSpeedData.add(new Entry(x, speed));
                    // Ignition bars have the model's bar height when ignition reads "On", in any
                    // letter case, and zero otherwise.
                    int barHeight = 0;
                    if (StringsKt.equals(data.getIgnition(), "On", true))
                    {
                        barHeight = Companion.getModel().getBarHeight();
                    }
                    alIgnition.add(new BarEntry(x, barHeight));

                    // The power bar is drawn while the power is not on
                    barHeight = 0;
                    if (!StringsKt.equals(data.getPwr(), "On", true)) {
                        barHeight = Companion.getModel().getBarHeight();
                    }
                    alPwr.add(new BarEntry(x, barHeight));
                }

                // The formatter gets this call's timestamp list, so its labels match the current
                // port's samples.
                getBinding().lineChartFuelDrain.getXAxis().setValueFormatter(new FuelFillDrainGraphActivity.DateAxisFormatter(yAxis, getPrefs()));
                // A new combined renderer is set on each rebuild, built from the chart's current
                // animator and viewport handler.
                getBinding().lineChartFuelDrain.setRenderer(new ConfigurableCombinedRenderer(getBinding().lineChartFuelDrain, getBinding().lineChartFuelDrain.getAnimator(), getBinding().lineChartFuelDrain.getViewPortHandler()));

                CombinedData combinedData = new CombinedData();
                ArrayList labelsLineDataSets = new ArrayList();

                // The series are added in a fixed order: algorithm, raw, speed, then icons; the
                // icons are added last.
                algorithmDataSet = new LineDataSet(alAlData, "");
                styleLineDataSet(algorithmDataSet,R.color.colorFuelAlgorithm);
                if (algorithmDataSet != null)
                {
                    labelsLineDataSets.add(algorithmDataSet);
                }
                rawDataSet = new LineDataSet(alRawData, "");
                styleLineDataSet(rawDataSet,R.color.colorFuelRawData);
                if (rawDataSet != null)
                {
                    labelsLineDataSets.add(rawDataSet);
                }
                // Speed uses the right axis, so its scale does not affect the fuel axis.
                speedDataSet = new LineDataSet(alSpeedData, "");
                styleLineDataSet(speedDataSet,R.color.colorSpeed);
                if (speedDataSet != null)
                {
                    speedDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                }
                if (speedDataSet != null)
                {
                    labelsLineDataSets.add(speedDataSet);
                }


                // The line itself is transparent; only the icons attached to its entries show.
                iconDataSet = new LineDataSet(alAlert, "");
                styleLineDataSet(iconDataSet,android.R.color.transparent);
                if (iconDataSet != null)
                {
                    iconDataSet.setDrawIcons(true);
                }
                if (iconDataSet != null)
                {
                    iconDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
                }
                if (iconDataSet != null)
                {
                    iconDataSet.setDrawValues(false);
                }
                if (iconDataSet != null)
                {
                    labelsLineDataSets.add(iconDataSet);
                }
                LineData lineData = new LineData(labelsLineDataSets);
                combinedData.setData(lineData);
                // Both bar series share the right axis with speed, and their height is the model's
                // bar height.
                ignitionDataSet = new BarDataSet(alIgnition, "");
                ignitionDataSet.setColor(ContextCompat.getColor(this,R.color.colorIgnition));
                if (ignitionDataSet != null)
                {
                    ignitionDataSet.setHighlightEnabled(true);
                }
                if (ignitionDataSet != null)
                {
                    ignitionDataSet.setDrawValues(false);
                }
                if (ignitionDataSet != null)
                {
                    ignitionDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                }

                pwrDataSet = new BarDataSet(alPwr, "");
                pwrDataSet.setColor(ContextCompat.getColor(this,R.color.colorAccident));
                if (pwrDataSet != null)
                {
                    pwrDataSet.setHighlightEnabled(true);
                }
                if (pwrDataSet != null)
                {
                    pwrDataSet.setDrawValues(false);
                }

                if (pwrDataSet != null)
                {
                    pwrDataSet.setAxisDependency(YAxis.AxisDependency.RIGHT);
                }
                // Both bar series go into one BarData, which the combined chart draws under the
                // same x values as the lines.
                IBarDataSet[] barDataSets = {ignitionDataSet, pwrDataSet};
                BarData barData = new BarData(barDataSets);
                // With one x unit per sample, each bar covers half the gap between neighboring
                // samples.
                barData.setBarWidth(0.5f);
                combinedData.setData(barData);



                // The marker arrow drawable is drawn at its natural size into an ARGB_8888 bitmap,
                // and the marker view takes that bitmap.
                Drawable markerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_dashboard_chart_marker_arrow);
                Canvas canvas = new Canvas();
                if (markerDrawable != null) {
                    // The bitmap size comes from the drawable's intrinsic width and height, and
                    // setBounds uses the same size so the whole drawable fits.
                    Bitmap bmp = Bitmap.createBitmap(markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                    canvas.setBitmap(bmp);
                    markerDrawable.setBounds(0, 0, markerDrawable.getIntrinsicWidth(), markerDrawable.getIntrinsicHeight());
                    markerDrawable.draw(canvas);
                    // The marker gets this call's tooltip lists, so its indices line up with the
                    // entries just built.
                    FuelFillDrainGraphActivity.FuelMarkerView mv = new FuelFillDrainGraphActivity.FuelMarkerView(this, R.layout.lay_chart_fuel_drain_marker_view, tooltipTime, tooltipFuel, tooltipRawdata, tooltipSpeed, tooltipIgnition, tooltipPwr, objectBatteryTooltip, deviceBatteryTooltip, bmp);
                    mv.setChartView(getBinding().lineChartFuelDrain);
                    getBinding().lineChartFuelDrain.setMarker(mv);
                }

                // The flags are applied before setData, so the data is drawn with the right series
                // and axes the first time.
                updateVisibility();
                // Attaching the data is what makes the chart draw it; the invalidate below then
                // redraws the view.
                getBinding().lineChartFuelDrain.setData(combinedData);
               getBinding().lineChartFuelDrain.invalidate();
            }
        } catch (Exception e) {
            // Any failure while building the chart, such as a value that is not a number, is
            // logged and the cleared chart is kept.
            e.printStackTrace();
        }

    }

    /**
     * Handles a port picked in the spinner. A new port resets the flags so that only the fuel
     * algorithm series shows, and a repeat of the current port keeps them. In both cases the chart
     * is rebuilt.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l)
    {
        // Switching to another port resets the shown series
        if (Companion.getModel().getSelectedPortId() != ((FuelInfo)adFuelDrainPort.getItem(i)).getPortId())
        {
            Companion.getModel().setSelectedPortId(( ((FuelInfo)adFuelDrainPort.getItem(i)).getPortId()));
            Companion.getModel().setAlgorithmVisible(true);
            Companion.getModel().setRawDataVisible(false);
            Companion.getModel().setIgnitionVisible(false);
            Companion.getModel().setSpeedVisible( false);
            Companion.getModel().setPwrVisible( false);
            // The checkbox listeners are attached, so each setChecked that changes a box calls
            // onCheckedChanged. That applies the new flags to the old data sets before
            // populateChart rebuilds them.
            if (getBinding().chkFuelAlgorithm != null) getBinding().chkFuelAlgorithm.setChecked(true);
            if (getBinding().chkFuelRawData != null) getBinding().chkFuelRawData.setChecked(false);
            if (getBinding().chkIgnition != null) getBinding().chkIgnition.setChecked(false);
            if (getBinding().chkSpeed != null) getBinding().chkSpeed.setChecked(false);
            if (getBinding().chkPwr != null) getBinding().chkPwr.setChecked(false);
        }

        // Runs for every selection, including the one set by onGraphStateChanged.
        populateChart();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView)
    {
    }

    /**
     * Adds the filter menu, whose item opens filterDialog.
     */
    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    /**
     * Shows the filter dialog for the filter item and returns the base class result for every
     * item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.menu_filter)
        {
            if (filterDialog != null)
            {
                filterDialog.show();
            }
        }

        return super.onOptionsItemSelected(item);
    }
    /**
     * Picks the x label count from the orientation: 2 is Configuration.ORIENTATION_LANDSCAPE,
     * which gets 6 labels, and any other value gets 4. setupChart also calls it once with the
     * current configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int labelCount;
        if (newConfig.orientation == 2) {
            labelCount = 6;
        } else {
            labelCount = 4;
        }

        // false lets the chart space the labels itself instead of forcing exactly this many.
        getBinding().lineChartFuelDrain.getXAxis().setLabelCount(labelCount, false);
        getBinding().lineChartFuelDrain.invalidate();
    }

    /**
     * Turns x index values into labels from a list of millisecond timestamps. Index 0 always shows
     * the date. Any other index shows the date when it differs from the date of the last non-zero
     * index this formatter handled, and the time when it is the same.
     */
    public static final class DateAxisFormatter extends IndexAxisValueFormatter {
        /**
         * Timestamp strings, one per sample index, stored in the same order as the chart entries.
         */
        private final ArrayList<String> alLabels;
        private final AppPreferences helper;
        /**
         * Date of the last non-zero index handled. Labels depend on the order of calls as well as
         * on the index.
         */
        private String lastDate;

        public DateAxisFormatter(ArrayList<String> alLabels, AppPreferences helper) {
            this.alLabels = alLabels;
            this.helper = helper;
            this.lastDate = "";
        }

        /**
         * Each call creates new date and time formats from the user's current preferences, so
         * changes to those preferences show on the next redraw.
         */
        @Override
        @SuppressLint("SimpleDateFormat")
        public String getAxisLabel(float value, AxisBase axis) {
            // The axis value is rounded to the nearest index; for example 2.6 becomes 3.
            int index = MathKt.roundToInt(value);
            String label;
            // Indices below 0 or past the last timestamp get an empty label.
            if (index >= 0 && index < this.alLabels.size() && index == MathKt.roundToInt(value)) {
                // Date and time are formatted from the same timestamp, which is parsed as epoch
                // milliseconds.
                String mDate = (new SimpleDateFormat(this.helper.getDateFormat())).format(new Date(Long.parseLong((String)this.alLabels.get(index))));
                String mTime = (new SimpleDateFormat(DateFilterHelper.INSTANCE.getTimeFormat(this.helper))).format(new Date(Long.parseLong((String)this.alLabels.get(index))));
                // Example: index 5 on the same date as index 4 shows its time. If index 5 falls on
                // the next day, it shows that date, and lastDate moves to that day.
                if (index != 0) {
                    // A label shows the date when the day changes, otherwise the time
                    String shownLabel;
                    if (!this.lastDate.equals(mDate)) {
                        shownLabel = mDate;
                    } else {
                        shownLabel = mTime;
                    }

                    this.lastDate = mDate;
                    label = shownLabel;
                } else {
                    // Index 0 shows the date and leaves lastDate unchanged.
                    label = mDate;
                }
            } else {
                label = "";
            }
            return label;
        }
    }

    /**
     * Tooltip for a highlighted point. It shows the preformatted strings for that sample's index
     * and shows only the panels whose series are visible in the shared model.
     */
    public static final class FuelMarkerView extends BaseMarkerView {
        private ArrayList<String> tooltipTime;
        private ArrayList<String>tooltipFuel;
        private ArrayList<String> tooltipRawData;
        private  ArrayList<String> tooltipSpeed;
        private ArrayList<String> tooltipIgnition;
        private ArrayList<String> tooltipPwr;
        private ArrayList<String> objectBatteryTooltip;
        private ArrayList<String> deviceBatteryTooltip;

        /**
         * The lists are stored as given, not copied, so they must hold one string per chart entry,
         * indexed by x.
         */
        public FuelMarkerView(Context ctx,
                              int itemResId,
                              ArrayList<String> tooltipTime,
                              ArrayList<String>tooltipFuel,
                              ArrayList<String> tooltipRawData,
                              ArrayList<String> tooltipSpeed,
                              ArrayList<String> tooltipIgnition,
                              ArrayList<String> tooltipPwr,
                              ArrayList<String> objetBatteryTooltip,
                              ArrayList<String> deviceBatteryTooltip,
                              Bitmap bmp)
        {
            super(ctx, itemResId,bmp);
            this.tooltipTime = tooltipTime;
            this.tooltipFuel = tooltipFuel;
            this.tooltipRawData = tooltipRawData;
            this.tooltipSpeed = tooltipSpeed;
            this.tooltipIgnition = tooltipIgnition;
            this.tooltipPwr = tooltipPwr;
            this.objectBatteryTooltip = objetBatteryTooltip;
            this.deviceBatteryTooltip = deviceBatteryTooltip;
        }

        @Override
        public MPPointF getOffset() {
            // Centers the marker above the point. Example: width 200 and height 100 give offset
            // (-100, -100); the integer division makes width 201 give -100 as well.
            MPPointF offset = new MPPointF((float)(-(this.getWidth() / 2)), (float)(-this.getHeight()));
            return offset;
        }
        /**
         * Fills the tooltip rows for the highlighted entry's index and shows each panel only while
         * its series is visible. The battery panels follow the power flag.
         */
        @Override
        public void refreshContent(  Entry e, Highlight highlight) {
            // With no samples the method returns early, and the base class refresh is not called.
            if (tooltipTime .size() > 0) {
                LinearLayout panelFuel = (LinearLayout) this.findViewById(R.id.panelFuel);
                LinearLayout panelRawData = (LinearLayout) this.findViewById(R.id.panelRawData);
                LinearLayout panelSpeed = (LinearLayout) this.findViewById(R.id.panelSpeed);
                LinearLayout panelIgnition = (LinearLayout) this.findViewById(R.id.panelIgnition);
                LinearLayout panelPwr = (LinearLayout) this.findViewById(R.id.panelPwr);
                AppCompatTextView tvFuel = (AppCompatTextView) this.findViewById(R.id.tvFuel);
                AppCompatTextView tvTime = (AppCompatTextView) this.findViewById(R.id.tvTime);
                AppCompatTextView tvRawData = (AppCompatTextView) this.findViewById(R.id.tvRawData);
                AppCompatTextView tvIgnition = (AppCompatTextView) this.findViewById(R.id.tvIgnition);
                AppCompatTextView tvSpeed = (AppCompatTextView) this.findViewById(R.id.tvSpeed);
                AppCompatTextView tvPwr = (AppCompatTextView) this.findViewById(R.id.tvPwr);
                LinearLayout panelObjectBattery = (LinearLayout) this.findViewById(R.id.panelObjectBattery);
                LinearLayout panelDeviceBattery = (LinearLayout) this.findViewById(R.id.panelDeviceBattery);
                AppCompatTextView tvObjectBattery = (AppCompatTextView) this.findViewById(R.id.tvObjectBattery);
                AppCompatTextView tvDeviceBattery = (AppCompatTextView) this.findViewById(R.id.tvDeviceBattery);


                panelFuel.setVisibility(Companion.getModel().isAlgorithmVisible() ? View.VISIBLE : View.GONE);
                panelRawData.setVisibility(Companion.getModel().isRawDataVisible() ? View.VISIBLE : View.GONE);
                panelSpeed.setVisibility(Companion.getModel().isSpeedVisible() ? View.VISIBLE : View.GONE);
                panelIgnition.setVisibility(Companion.getModel().isIgnitionVisible() ? View.VISIBLE : View.GONE);
                panelPwr.setVisibility(Companion.getModel().isPwrVisible() ? View.VISIBLE : View.GONE);
                // Battery values are shown together with the power series
                panelObjectBattery.setVisibility(Companion.getModel().isPwrVisible() ? View.VISIBLE : View.GONE);
                panelDeviceBattery.setVisibility(Companion.getModel().isPwrVisible() ? View.VISIBLE : View.GONE);
                // The x value is a whole sample index, so casting to int gives the list position;
                // for example x 7.0 becomes index 7.
                int position = (int) e.getX();
                tvFuel.setText( tooltipFuel.get(position));
                tvTime.setText( tooltipTime.get(position));
                tvRawData.setText( tooltipRawData.get(position));
                tvIgnition.setText( tooltipIgnition.get(position));
                tvSpeed.setText( tooltipSpeed.get(position));
                tvPwr.setText( tooltipPwr.get(position));
                tvObjectBattery.setText( objectBatteryTooltip.get(position));
                tvDeviceBattery.setText( deviceBatteryTooltip.get(position));
                // Ignition and power text is colored as running when the tooltip text contains
                // "On", ignoring letter case, and as stopped otherwise.
                tvIgnition.setTextColor(ContextCompat.getColor(this.getContext(),
                        StringsKt.contains(tooltipIgnition.get(position),"On",true)
                                ? R.color.running : R.color.stop));
                tvPwr.setTextColor(ContextCompat.getColor(this.getContext(),
                        StringsKt.contains(tooltipPwr.get(position),"On",true)
                                ? R.color.running : R.color.stop));
                // Called after the text is set, so the base marker works with the filled-in
                // layout.
                super.refreshContent(e, highlight);
            }
        }
    }

    /**
     * Its private constructor means Companion is the only instance. Both of its methods read and
     * write the static fuelDrainGraphModel field.
     */
    public static final class ModelHolder {
        private ModelHolder() {
        }

        /**
         * Returns the shared model, which is null until init() sets it.
         */
        public final FuelDrainViewModel getModel() {
            return fuelDrainGraphModel;
        }

        public final void setModel(FuelDrainViewModel value) {
            fuelDrainGraphModel = value;
        }
    }
}
