package examples;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.eagleeye.gps.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import androidx.fragment.app.Fragment;

import app.fleet.ui.FilterAdapter;
import app.fuel.FuelConsumptionFragment;
import app.privacy.PrivacyPolicyFragment;
import app.report.sendcommand.SendCommandSummaryFragment;
import app.zallavio.ZallaVioSummaryFragment;
import app.report.adapter.ReportRows;
import column.ColumnItem;
import com.welratec.report.overview.FixTableLayout;
import filter.BatteryTemperatureTable;
import filter.ExpenseSummaryTable;
import filter.FuelStatusTable;
import filter.OptionMenuAdapter;
import kotlin.Unit;
import welratec.trakzee.models.BatteryTemperatureDetailItem;
import welratec.trakzee.models.ExpenseSummaryItem;
import welratec.trakzee.models.FuelStatusItem;
import welratec.trakzee.models.OptionMenuItem;

/**
 * The report parts whose screens are not in the first commit: report rows and tables, and the
 * report fragments, held in the plain host activity as those screens would hold them.
 */
public final class ReportHosts {
    private ReportHosts() {
    }

    /**
     * A report adapter (-Dapp.adapter=its simple name in app.report.adapter) showing the rows of
     * the reply to -Dapp.reply=METHOD, under a search field (id report_search) that filters them.
     */
    public static void adapter(AppCompatActivity host) throws ReflectiveOperationException {
        FilterAdapter<Object, ?> adapter = ReportRows.adapter(System.getProperty("app.adapter"), host,
                (call, args) -> Hosts.handBack(call, new Gson().toJson(args)));
        adapter.setItems(ReportRows.rows(adapter, Hosts.reply(System.getProperty("app.reply"))));
        EditText search = new EditText(host);
        search.setId(R.id.report_search);
        search.setHint("Search");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        show(host, adapter, search);
    }

    /** A vehicle's option menu with the options of the reply to getTooltipOptions; a tap hands the option back. */
    public static void optionMenu(AppCompatActivity host) {
        OptionMenuAdapter adapter = new OptionMenuAdapter(host);
        adapter.setOnItemClickListener((position, item) -> {
            Hosts.handBack("option", position, item.getId(), item.getName());
            return Unit.INSTANCE;
        });
        adapter.setItems(new Gson().fromJson(Hosts.reply("getTooltipOptions").getAsJsonObject().get("options"),
                new TypeToken<ArrayList<OptionMenuItem>>() { }.getType()));
        show(host, adapter, null);
    }

    /** The privacy policy page of the server the app is set to. */
    public static void privacyPolicy(AppCompatActivity host) {
        fragment(host, new PrivacyPolicyFragment());
    }

    /** The send command summary of getSendCommandData; its filter is the device filter. */
    public static void sendCommandSummary(AppCompatActivity host) {
        fragment(host, new SendCommandSummaryFragment());
    }

    /** The AC misuse summary of getZallaVioSummaryReport; its filter is the selection dialog. */
    public static void zallaVioSummary(AppCompatActivity host) {
        fragment(host, new ZallaVioSummaryFragment());
    }

    /** The fuel consumption summary of getTrakzeeFuelConsumption; its filter picks companies, branches and objects. */
    public static void fuelConsumption(AppCompatActivity host) {
        fragment(host, new FuelConsumptionFragment());
    }

    /**
     * The object expiry summary: as the main screen would, the activity's shared view model loads
     * the expired objects (getExpireVehicleData), which the report shows; its filter is the status.
     */
    public static void objectExpiry(AppCompatActivity host) {
        new androidx.lifecycle.ViewModelProvider(host).get(viewmodel.SharedViewModel.class).loadExpiryData();
        fragment(host, new app.expiry.ObjectExpiryFragment());
    }

    private static void fragment(AppCompatActivity host, Fragment fragment) {
        host.getSupportFragmentManager().beginTransaction().add(Hosts.CONTAINER, fragment).commitNow();
    }

    /** Battery temperatures of getBatteryTemperatureReport; a tap on a row's pin hands the row back. */
    public static void batteryTemperatureTable(AppCompatActivity host) {
        BatteryTemperatureTable table = new BatteryTemperatureTable(tableLayout(host),
                columns("location", "Location", "lat", "Latitude", "lng", "Longitude", "show_map", "Map"), new ArrayList<>(), "",
                item -> Hosts.handBack("map", item.getLocation()));
        table.setItems(Hosts.replyList("getBatteryTemperatureReport", BatteryTemperatureDetailItem.class));
    }

    /** Fuel status of getFuelStatusReport: a status icon, and the last data time in the saved date format. */
    public static void fuelStatusTable(AppCompatActivity host) {
        FuelStatusTable table = new FuelStatusTable(tableLayout(host), columns("vehicleNo", "Object", "status", "Status",
                "fuelLevel", "Fuel", "capacity", "Capacity", "vehicleType", "Type", "location", "Location", "lastDataTime", "Last data"),
                columns("vehicleNo", "2 objects"), "Object");
        table.setItems(Hosts.replyList("getFuelStatusReport", FuelStatusItem.class));
    }

    /** Expenses of expenseReport; a tap on an expense cell hands back its text and vehicle. */
    public static void expenseSummaryTable(AppCompatActivity host) {
        ExpenseSummaryTable table = new ExpenseSummaryTable(tableLayout(host),
                columns("vehicleInfo", "Object", "expense_fuel", "Fuel", "toll_roads_type", "Toll", "totalExpense", "Total"), new ArrayList<>(), "");
        table.setOnItemClick((text, item) -> {
            Hosts.handBack("expense", text, item.getVehicleInfo());
            return Unit.INSTANCE;
        });
        table.setItems(Hosts.replyList("expenseReport", ExpenseSummaryItem.class));
    }

    private static FixTableLayout tableLayout(AppCompatActivity host) {
        FixTableLayout layout = new FixTableLayout(host);
        ((FrameLayout) host.findViewById(Hosts.CONTAINER)).addView(layout);
        return layout;
    }

    /** Columns from key, title pairs, as the report screens make them. */
    private static ArrayList<ColumnItem> columns(String... keysAndTitles) {
        ArrayList<ColumnItem> columns = new ArrayList<>();
        for (int i = 0; i < keysAndTitles.length; i += 2) {
            columns.add(new ColumnItem(keysAndTitles[i], keysAndTitles[i + 1]));
        }
        return columns;
    }

    private static void show(AppCompatActivity host, RecyclerView.Adapter<?> adapter, EditText search) {
        LinearLayout page = new LinearLayout(host);
        page.setOrientation(LinearLayout.VERTICAL);
        if (search != null) {
            page.addView(search);
        }
        RecyclerView list = new RecyclerView(host);
        list.setId(R.id.report_list);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        page.addView(list);
        ((FrameLayout) host.findViewById(Hosts.CONTAINER)).addView(page);
    }

    /** The eco-driving summary of getValmeDorSummary; its filter is the driver filter, with the drivers of getDriverData. */
    public static void valmeDorSummary(AppCompatActivity host) {
        fragment(host, new app.valmedor.ValmeDorSummaryFragment());
    }
}
