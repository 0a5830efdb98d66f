/*
 * Holds process-wide state as the Android Application subclass: a static instance, maps from
 * numeric id strings to tag names, and lists of filter, maintenance and tire brand data that
 * screens set and read. Android calls attachBaseContext first, which wraps the context in the
 * saved language. onCreate then publishes the instance, fills the maps, turns on Crashlytics
 * collection and applies the saved night mode. Getters return the live collections, so a change
 * made by one caller is seen by all of them. Setters swap in a new list, and callers that fetched
 * the old list keep holding it.
 */
package welratec.trakzee.extra;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;

import app.fleet.ui.ActivityFilterDialog;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import model.FilterItem;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import labels.RenameLabelStore;

import kotlin.text.StringsKt;

import utils.AppPreferences;
import prefs.AppSettings;
import prefs.MapProvider;

import startup.AppInitializer;

import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.RenameLabelModel;
import welratec.trakzee.models.SpinnerItem;
import welratec.trakzee.models.TireBrandFilterItem;
import welratec.trakzee.models.VehicleData;

public final class VTSApplication extends Application {
    /**
     * The null marker argument only selects the Companion's public constructor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Written only through Companion.setInstance at the start of onCreate; reading it through
     * Companion.getInstance before that throws.
     */
    public static VTSApplication instance;
    /**
     * Null until initRagScoreFilter runs; getRagScoreFilter and getFollowManager both return this
     * one object.
     */
    private ActivityFilterDialog ragScoreFilter;
    /**
     * LinkedHashMap keeps insertion order, so iteration follows the order in which initTagMaps
     * puts the ids.
     */
    private LinkedHashMap<String, String> tagMap = new LinkedHashMap<>();
    /**
     * Unlike tagMap and addTagMap, initTagMaps never replaces this map; it only adds to it.
     */
    private LinkedHashMap<String, String> chartMap = new LinkedHashMap<>();
    private LinkedHashMap<String, String> addTagMap = new LinkedHashMap<>();
    private ArrayList<FilterItems> filterItems = new ArrayList<>();
    private ArrayList<SpinnerItem> maintenanceItems = new ArrayList<>();
    private ArrayList<TireBrandFilterItem> tireBrandItems = new ArrayList<>();
    /**
     * registerActivity appends to this list without a duplicate check, and callers reach it
     * through getActivities.
     */
    private ArrayList<FragmentActivity> activities = new ArrayList<>();
    private Hashtable<Integer, ArrayList<FilterItem>> objectsById = new Hashtable<>();
    private Hashtable<String, Hashtable<String, String>> labelTranslations = new Hashtable<>();
    /**
     * Final, so its contents change only through the list that getYears returns.
     */
    private final ArrayList<String> years = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Published before the other steps so that any later caller of Companion.getInstance, such
        // as applyTimeZone, finds it.
        Companion.setInstance(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        initTagMaps();
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        applyNightMode();
    }

    private final void initTagMaps() {
        // Each call starts from empty maps, so entries from an earlier call are dropped.
        this.tagMap = new LinkedHashMap<>();
        this.addTagMap = new LinkedHashMap<>();
        this.tagMap = new LinkedHashMap<>();
        // Build-variant check between two fixed brand names; the matching variant registers only a few tags
        if (StringsKt.equals("mainbrand", "partnerbrand", true)) {
            AppSettings.INSTANCE.setFlags(47);
            this.tagMap.put("1228", "TravelTag");
            this.tagMap.put("1217", "StoppageTag");
            this.tagMap.put("2737", "rentOverviewTag");
            this.tagMap.put("2738", "rentTag");
            this.tagMap.put("2741", "vehicleUtilizationTag");
        } else {
            // Report ids go into tagMap; the chart ids and the later ids are kept in separate
            // maps.
            this.tagMap.put("2326", "ALertTag");
            this.tagMap.put("1228", "TravelTag");
            this.tagMap.put("1374", "TripTag");
            this.tagMap.put("3287", "FuelTripTag");
            this.tagMap.put("1217", "StoppageTag");
            this.tagMap.put("1611", "TemperatureTag");
            this.tagMap.put("1246", "IdleTag");
            this.tagMap.put("2891", "EfficiencyTag");
            this.tagMap.put("1328", "InactiveTag");
            this.tagMap.put("1285", "DigitalPortTag");
            this.tagMap.put("1288", "SystemLogTag");
            this.tagMap.put("1865", "RPMTag");
            this.tagMap.put("1864", "RPMStatusTag");
            this.tagMap.put("2316", "PoiTag");
            this.tagMap.put("2317", "GeofenceReportTag");
            this.tagMap.put("1259", "SpeedVsDistanceTag");
            this.tagMap.put("1785", "RFIDTag");
            this.tagMap.put("2205", "RagScoreTag");
            this.tagMap.put("1443", "FuelStatusTag");
            this.tagMap.put("1970", "FuelUsageTag");
            this.tagMap.put("2459", "CreditReportTag");
            this.tagMap.put("2450", "DebitReportTag");
            this.tagMap.put("2671", "TireEventReportTag");
            this.tagMap.put("1760", "TireStatusReportTag");
            this.tagMap.put("1427", "IgnitionReportTag");
            this.tagMap.put("1429", "AcReportTag");
            this.tagMap.put("1361", "ZallaVioReportTag");
            this.tagMap.put("1397", "AnalogDataReportTag");
            this.tagMap.put("2329", "DriverAlertReportTag");
            this.tagMap.put("1244", "SmsEmailReportTag");
            this.tagMap.put("1447", "FuelEventReportTag");
            this.tagMap.put("2576", "EventWiseFuelUsageReportTag");
            this.tagMap.put("2678", "EngineTemperatureReportTag");
            this.tagMap.put("2680", "AlternatorVoltageReportTag");
            this.tagMap.put("2811", "valmeDorSummaryTag");
            this.tagMap.put("2831", "adasReportTag");
            this.tagMap.put("2927", "vehicleTireTag");
            this.tagMap.put("3455", "FuelConsumptionSummaryTag");
            this.tagMap.put("2903", "FuelFillDrainSummaryTag");
            this.tagMap.put("3471", "WorkHourVsFuelMileage");
            this.tagMap.put("3030", "ExpenseSummaryTag");
            this.tagMap.put("3031", "VehicleCostSummaryTag");
            this.tagMap.put("3213", "SubTypeTag");
            this.tagMap.put("0000", "expiryObjectTag");
            this.tagMap.put("3230", "violationSummaryReportTag");
            this.tagMap.put("3229", "elockStatusSummaryReportTag");
            this.tagMap.put("3026", "reminderStatusReport");
            this.tagMap.put("3232", "lockUnlockTag");
            this.tagMap.put("2818", "Payment");
            this.tagMap.put("3363", "object_adas_dms_tag");
            this.tagMap.put("3366", "driver_adas_dms_tag");
            this.tagMap.put("2670", "alert_status");
            this.tagMap.put("3465", "toll_information");
            // These two chart ids go into chartMap, so a lookup in tagMap does not find them.
            this.chartMap.put("3513", "tire_chart");
            this.chartMap.put("3547", "load_sensor_chart");
            this.tagMap.put("3465", "toll_information");
            this.tagMap.put("3036", "fuel_economy_summery");
            this.tagMap.put("3459", "fuel_abnormal_summery");
            this.tagMap.put("3508", "battery_temperature_tag");
            this.tagMap.put("3506", "TripEvSummaryData");
            this.tagMap.put("3512", "objectChargingPatternData");
            this.tagMap.put("3514", "batteryChargeDischargeData");
            this.tagMap.put("3516", "batteryFaultSummaryData");
            this.tagMap.put("3463", "evParameterStatus");
            this.tagMap.put("3539", "loadingUnloadingSummary");
            this.tagMap.put("3544", "sendCommandReport");
            this.tagMap.put("3236", "todaysJobSummaryTag");
            this.tagMap.put("3263", "job_summary");
            this.tagMap.put("3240", "objectSummaryData");
            // From here on, ids go into addTagMap rather than tagMap.
            this.addTagMap.put("2436", "Recharge");
            this.addTagMap.put("2436", "Recharge");
            this.addTagMap.put("2253", "addObjectTag");
            this.addTagMap.put("3194", "GeoFenceTag");
            this.addTagMap.put("3193", "AddPoiTag");
            this.addTagMap.put("2258", "AddAlertTag");
            this.addTagMap.put("3023", "addExpenseTag");
            this.addTagMap.put("2745", "addScheduleCommandTag");
            this.addTagMap.put("008800", "parkingTag");
            this.addTagMap.put("001110", "maintenanceDetailTag");
            this.addTagMap.put("2910", "announcementDetailTag");
            this.addTagMap.put("3021", "reminderOverviewTag");
        }
    }

    /**
     * Sets the company flag on every FilterItems entry and the vehicle flag on each of its
     * VehicleData, changing the shared list in place. Running it again sets the same flags, and an
     * empty list is left untouched.
     */
    private final void markCompanyVehicles() {
        Iterator<FilterItems> it = this.filterItems.iterator();
        while (it.hasNext()) {
            FilterItems next = it.next();
            next.setCompany(true);
            Iterator<VehicleData> vehicles = next.getVehicleData().iterator();
            while (vehicles.hasNext()) {
                vehicles.next().setVehicle(true);
            }
        }
    }

    public final ArrayList<FragmentActivity> getActivities() {
        return this.activities;
    }

    @Override
    protected void attachBaseContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "newBase");
        // Only the locale is set on this Configuration. The language is read through the incoming
        // context, because this application's own base context is not attached yet.
        Configuration configuration = new Configuration();
        configuration.setLocale(Locale.forLanguageTag(AppPreferences.Companion.getInstance(context).getLanguage()));
        super.attachBaseContext(context.createConfigurationContext(configuration));
        // Runs after super so that the localized base context is already attached.
        // Companion.getInstance would still throw here, because onCreate, which sets the instance,
        // is called later.
        AppInitializer.initialize(this);
    }

    /** The years kept for this session's date filters; logout clears them. */
    public final ArrayList<String> getYears() {
        return this.years;
    }

    public final ArrayList<FilterItems> getFilterItems() {
        return this.filterItems;
    }

    public final ArrayList<SpinnerItem> getSpinnerItems() {
        return this.maintenanceItems;
    }

    public final LinkedHashMap<String, String> getChartMap() {
        return this.chartMap;
    }

    /**
     * Marks on every call before returning, and returns the same list object that getFilterItems
     * returns, not a copy.
     */
    public final ArrayList<FilterItems> getMarkedFilterItems() {
        markCompanyVehicles();
        return this.filterItems;
    }

    public final Hashtable<Integer, ArrayList<FilterItem>> getObjectsById() {
        return this.objectsById;
    }

    public final Hashtable<String, Hashtable<String, String>> getLabelTranslations() {
        return this.labelTranslations;
    }

    /**
     * The same activity added twice appears twice in the list.
     */
    public final void registerActivity(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activities.add(fragmentActivity);
    }

    public final MapProvider getSessionStore() {
        // Builds a new AppPreferences around this application on each call and returns its map
        // provider.
        return new AppPreferences(this).getMapProvider();
    }

    public final ActivityFilterDialog getRagScoreFilter() {
        return this.ragScoreFilter;
    }

    /** The filter under the name the single vehicle screen follows a vehicle through. */
    public final ActivityFilterDialog getFollowManager() {
        return this.ragScoreFilter;
    }

    public final LinkedHashMap<String, String> getTagMap() {
        return this.tagMap;
    }

    public final LinkedHashMap<String, String> getAddTagMap() {
        return this.addTagMap;
    }

    /**
     * Only the reference is replaced; a list handed out earlier by getFilterItems stays with its
     * caller.
     */
    public final void setFilterItems(ArrayList<FilterItems> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alFilterData");
        this.filterItems = arrayList;
    }

    /**
     * Builds a name-to-value table and passes it to RenameLabelStore. When two entries share a
     * name, the later one wins, so (a,1),(a,2),(b,3) gives {a=2, b=3}. Hashtable throws
     * NullPointerException on a null name or value, and labelTranslations is not touched.
     */
    public final void applyRenameLabels(ArrayList<RenameLabelModel> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alLabel");
        Hashtable<String, String> hashtable = new Hashtable<>();
        Iterator<RenameLabelModel> it = arrayList.iterator();
        while (it.hasNext()) {
            RenameLabelModel next = it.next();
            hashtable.put(next.getName(), next.getValue());
        }
        RenameLabelStore.INSTANCE.setLabels(hashtable);
    }

    public final void setMaintenanceItems(ArrayList<SpinnerItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alMaintenanceData");
        this.maintenanceItems = arrayList;
    }

    public final ArrayList<TireBrandFilterItem> getTireBrandItems() {
        return this.tireBrandItems;
    }

    public final void setTireBrandItems(ArrayList<TireBrandFilterItem> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "alTireBrandFilterData");
        this.tireBrandItems = arrayList;
    }

    public final void initRagScoreFilter(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "context");
        // The filter is created with the first activity passed; later calls with other activities
        // leave it unchanged.
        if (this.ragScoreFilter == null) {
            this.ragScoreFilter = new ActivityFilterDialog(fragmentActivity);
        }
    }

    public final void applyTimeZone() {
        // Sets the JVM-wide default time zone from the saved id. It goes through
        // Companion.getInstance, so it throws if called before onCreate. TimeZone.getTimeZone
        // falls back to GMT for an id it does not recognise.
        TimeZone.setDefault(TimeZone.getTimeZone(AppPreferences.Companion.getInstance(Companion.getInstance()).getTimeZone()));
    }

    public final void applyNightMode() {
        // 2 and 1 are AppCompatDelegate.MODE_NIGHT_YES and MODE_NIGHT_NO, so the saved flag forces
        // dark or light mode and never follows the system setting.
        AppCompatDelegate.setDefaultNightMode(AppPreferences.Companion.getInstance(this).isNightMode() ? 2 : 1);
    }

    /**
     * Static entry point for Java callers; it throws in the same way before onCreate.
     */
    public static VTSApplication getInstance() {
        return Companion.getInstance();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * If onCreate has not set the instance yet, throwUninitializedPropertyAccessException
         * throws, so the trailing return null is not reached.
         */
        public final synchronized VTSApplication getInstance() {
            VTSApplication vTSApplication;
            vTSApplication = VTSApplication.instance;
            if (vTSApplication != null) {
                return vTSApplication;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        /**
         * Unlike getInstance, this is not synchronized; onCreate is the only caller in this class.
         */
        public final void setInstance(VTSApplication vTSApplication) {
            Intrinsics.checkNotNullParameter(vTSApplication, "<set-?>");
            VTSApplication.instance = vTSApplication;
        }
    }
}
