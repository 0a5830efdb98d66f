/*
 * Shared base for the app's screens, built around a view binding. The constructor takes a function
 * that inflates the binding, and onCreate runs it, sets it as the content view and creates the
 * loader and the disposable container; attachBaseContext runs before that and applies the saved
 * language. Subclasses call initToolbar after onCreate to find the layout's toolbar and make it
 * the action bar, because each title, subtitle, color and back-button helper does nothing until
 * then. The class also holds the report date range, shows one toast at a time, reads screen rights
 * from preferences and clears its RxJava subscriptions in onDestroy.
 */
package app.fleet.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.eagleeye.gps.R;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import dialog.PermissionDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import entities.GeofenceEntity;
import entities.GeofencePoint;

import formatting.MessageFormatter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import kotlin.Triple;
import kotlin.Unit;

import mvp.BaseView;

import app.api.ApiClient;
import app.api.MobileServiceApi;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import startup.AppInitializer;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.GeofenceDataBean;
import welratec.trakzee.models.ScreenRightsItem;
import welratec.trakzee.roomdatabase.AppDatabase;

import utils.AnalyticsHelper;
import utils.AppPreferences;
import utils.AppUtils;
import utils.DateFilterHelper;
import utils.NetworkUtils;

import androidx.viewbinding.ViewBinding;

import viewmodel.GeofenceViewModel;

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements BaseView {

    /**
     * Created in onCreate and again on demand by getAppHelper, so it is null only before onCreate.
     */
    private AppUtils appHelper = null;
    /**
     * Built in onCreate, so showLoader, hideLoader and setLoader do nothing if they are called
     * earlier.
     */
    private KProgressHUD progressHud;
    public VB binding;
    /**
     * Run once in onCreate to create the binding; a subclass passes its binding's inflate method
     * here.
     */
    private final Function1<? super LayoutInflater, ? extends VB> inflater;
    private ActionBar actionBar;
    private Toolbar toolbar;
    /**
     * Starts from DateFilterHelper's current from-date and can be replaced through
     * setFromCalendar, while toCalendar is fixed when the activity is constructed.
     */
    private Calendar fromCalendar;
    /**
     * The last toast shown, kept so that the next toast can cancel it and only one is on screen at
     * a time.
     */
    private Toast toast;
    private final Calendar toCalendar;
    /**
     * Registered in the constructor with an empty callback, unregistered in onCreate, and replaced
     * by enableResult(true, ...).
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    /**
     * Null until onCreate; addDisposable drops subscriptions made before that.
     */
    private CompositeDisposable disposables;

    public BaseActivity(Function1<? super LayoutInflater, ? extends VB> aInflater) {
        super();
        inflater = aInflater;
        DateFilterHelper dateFilterHelper = DateFilterHelper.INSTANCE;
        fromCalendar = dateFilterHelper.getFromDate();
        toCalendar = dateFilterHelper.getToDate();
        // Registering here, before the activity is created, gives the field a value that
        // onCreate's enableResult(false, null) can unregister.
        activityResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
        });
    }

    public final boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onNullResponse() {
        showToast("onResponseNull");
    }

    @Override
    public void showServerError(String message) {
        // The loader is dismissed first so that the error toast does not appear under a running
        // spinner.
        hideLoader();
        if (message != null) {
            // A null, empty or whitespace-only message is replaced by the generic server error
            // text; any other text is shown as given.
            showToast(message.length() == 0 || StringsKt.isBlank(message)
                    ? getString(R.string.oops_something_wrong_server) : message);
        } else {
            showToast(getString(R.string.oops_something_wrong_server));
        }
    }

    /**
     * Returns (modify, view, addDelete) for the first stored rights entry whose numeric screen id,
     * turned into a string, equals screenId; for example "12" matches an item whose getScreenId()
     * is 12. If no entry matches, all three are false.
     */
    public final Triple<Boolean, Boolean, Boolean> getScreenRights(String screenId) {
        Type type = new TypeToken<ArrayList<ScreenRightsItem>>() {
        }.getType();
        // Parses the whole rights JSON from preferences again on every call; nothing is cached.
        ArrayList<ScreenRightsItem> arr = new Gson().fromJson(getPrefs().getScreenRights(), type);
        if (arr.size() > 0) {
            for (ScreenRightsItem item : arr) {
                if (screenId.equals(String.valueOf(item.getScreenId()))) {
                    return new Triple<>(item.isModify(), item.isView(), item.isAddDelete());
                }
            }
        }
        return new Triple<>(Boolean.FALSE, Boolean.FALSE, Boolean.FALSE);
    }

    public void showLoader() {
        // The isShowing check keeps repeated calls from showing the HUD a second time.
        if (progressHud != null && !progressHud.isShowing()) {
            progressHud.show();
        }
    }

    @Override
    public void hideLoader() {
        // setLoader(false) already dismisses a showing HUD, so the check below then finds it
        // hidden.
        setLoader(false);
        if (progressHud != null && progressHud.isShowing()) {
            progressHud.dismiss();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        // Before onCreate the container does not exist yet, and the disposable is not stored.
        if (disposables != null) {
            disposables.add(disposable);
        }
    }

    public final void logFeature(String featureName, String featureValue) {
        AnalyticsHelper.INSTANCE.log(this, featureName, featureValue);
    }

    public final void setFromCalendar(Calendar calendar) {
        fromCalendar = calendar;
    }

    public final void setSubtitle(String subtitle) {
        // A null subtitle leaves the current subtitle in place instead of clearing it.
        if (toolbar != null && subtitle != null) {
            toolbar.setSubtitle(subtitle);
        }
    }

    public final void setActionBarTitle(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void setToolbarTitle(String title, String subtitle) {
        if (toolbar != null) {
            // Posted to the toolbar's message queue, so the text is applied after pending layout
            // work; toolbar is checked again inside because the runnable runs later.
            toolbar.post(() -> {
                if (toolbar != null) {
                    toolbar.setTitle(title);
                }
                // A null subtitle keeps the existing one, as setSubtitle does.
                if (subtitle != null && toolbar != null) {
                    toolbar.setSubtitle(subtitle);
                }
            });
        }
    }

    public final void setToolbarColor(@ColorRes int color) {
        if (toolbar != null) {
            toolbar.setBackgroundColor(ContextCompat.getColor(this, color));
        }
    }

    public final void setActionBarTitleRes(@DrawableRes int icon) {
        // Every caller passes the toolbar's navigation icon (back or close), not a title.
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public final void setSubtitleColor(@ColorRes int color) {
        if (toolbar != null) {
            toolbar.setSubtitleTextColor(ContextCompat.getColor(this, color));
        }
    }

    public final void setActionBarTitleText(String title) {
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void setTitleColor(@ColorRes int color) {
        if (toolbar != null) {
            toolbar.setTitleTextColor(ContextCompat.getColor(this, color));
        }
    }

    public final void showLongToast(@NonNull String message) {
        // MessageFormatter turns the text into what is displayed; the toast is then shown for
        // Toast.LENGTH_LONG instead of LENGTH_SHORT.
        String msg = MessageFormatter.INSTANCE.format(message);
        if (toast != null) {
            // Cancelling the previous toast means a new message replaces the old one at once
            // instead of queueing behind it.
            toast.cancel();
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    public final void updateMenu(Menu menu) {
        MenuItem menuDownload = menu.findItem(R.id.menu_download);
        if (menuDownload != null) {
            // The download item is hidden only when the stored app type is 48 and shown for every
            // other type; menus without that item are left unchanged.
            menuDownload.setVisible(getPrefs().getAppType() != 48);
        }
    }

    public final void showToast(String message) {
        // A null message is ignored and no toast is shown.
        if (message != null) {
            String msg = MessageFormatter.INSTANCE.format(message);
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    public final void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // The "package:" URI points the settings screen at this app's own details page.
        intent.setData(Uri.parse("package:" + getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings page out of the back stack and the
        // recents list, so returning leads back to the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        startActivity(intent);
    }

    public final void openActivity(Class<?> activity, boolean clearStack) {
        Intent intent = new Intent(this, activity);
        if (clearStack) {
            // With clearStack, the current task is emptied and the new activity becomes its root,
            // so Back from it leaves the app instead of returning here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
    }

    public final void resetSession() {
        NetworkUtils.INSTANCE.logout(this);
    }

    public final void showDefaultError() {
        showToast(getString(R.string.oops_something_wrong_server));
    }

    public final void setBinding(VB binding) {
        this.binding = binding;
    }

    public final void showPermissionDialog(String title, String message, String positiveButtonText,
                                           String negativeButtonText) {
        // Only the positive button does anything, opening this app's settings page so the user can
        // grant the permission there; the negative button just closes the dialog.
        PermissionDialog.INSTANCE.show(this, title, message, positiveButtonText, negativeButtonText, false,
                new PermissionDialog.PermissionDialogListener() {
                    @Override
                    public void onNegativeClick() {
                    }

                    @Override
                    public void onPositiveClick() {
                        openAppSettings();
                    }
                });
    }

    public final void setLoader(boolean show) {
        if (show) {
            // Both branches check isShowing first, so repeated show or hide calls do nothing.
            if (progressHud != null && !progressHud.isShowing()) {
                progressHud.show();
            }
        } else {
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Starts from an empty Configuration that carries only the locale, and the base context is
        // rebuilt from it, so resources resolve in the language saved in preferences.
        Configuration config = new Configuration();
        AppPreferences.Companion preferences = AppPreferences.Companion;
        config.setLocale(Locale.forLanguageTag(preferences.getInstance(newBase).getLanguage()));
        super.attachBaseContext(newBase.createConfigurationContext(config));
        // Also sets the JVM's default Locale, which governs formatting that does not go through
        // this context's resources.
        Locale.setDefault(new Locale(preferences.getInstance(newBase).getLanguage()));
        // Runs during attachBaseContext, which comes before onCreate.
        AppInitializer.initialize(this);
    }

    public final void initToolbar() {
        try {
            // getBinding() is null before onCreate, which would throw here; the catch only prints
            // that, and the toolbar stays unset.
            toolbar = (Toolbar) getBinding().getRoot().findViewById(R.id.toolbar);
            if (toolbar != null) {
                toolbar.setNavigationIcon(R.drawable.ic_back);
            }
            if (toolbar != null) {
                // Only a toolbar that was found becomes the support action bar, so actionBar stays
                // null in a layout without R.id.toolbar.
                setSupportActionBar(toolbar);
                actionBar = getSupportActionBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearDisposables() {
        if (disposables != null) {
            // clear() disposes of the current subscriptions but leaves the container usable, so
            // later addDisposable calls still work.
            disposables.clear();
        }
    }

    public final void showBackButton() {
        // Works only after initToolbar has set the support action bar.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public final void enableResult(boolean isEnable,
                                   Function2<? super Integer, ? super Intent, Unit> listener) {
        if (isEnable) {
            // The new launcher passes the result code and the data Intent, which may be null, to
            // the listener; a null listener ignores results.
            activityResultLauncher = registerForActivityResult(new StartActivityForResult(), result -> {
                if (listener != null) {
                    listener.invoke(result.getResultCode(), result.getData());
                }
            });
        } else {
            // Unregisters whichever launcher was registered last, as onCreate does with the one
            // from the constructor.
            activityResultLauncher.unregister();
        }
    }

    public final AppDatabase getDatabase() {
        // The database is obtained with the application instance, not this activity, as its
        // context.
        return AppDatabase.Companion.getInstance(VTSApplication.Companion.getInstance());
    }

    public final VB getBinding() {
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before setContentView and before any later initToolbar call,
        // both of which read it.
        setBinding(inflater.invoke(getLayoutInflater()));
        setContentView(getBinding().getRoot());
        appHelper = new AppUtils(this);
        // The manufacturer name is compared ignoring case, so "xiaomi" matches as well.
        if (StringsKt.equals(Build.MANUFACTURER, "Xiaomi", true)) {
            AppUtils.Companion.setDarkModeStatusBar(this, true);
        }
        // The HUD cannot be cancelled by the user and does not dim the screen; only setLoader or
        // hideLoader remove it.
        progressHud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0f);
        disposables = new CompositeDisposable();
        // Only API levels 21 and 22 get a black status bar; other versions keep the theme's color.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) { //Android 5.0 && 5.1
            getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.black));
        }
        // Unregisters the launcher from the constructor, which has no callback; enableResult(true,
        // listener) installs one that does.
        enableResult(false, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes of subscriptions still running, such as loadGeofenceData's, so their callbacks
        // do not reach a destroyed screen.
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow finishes the screen, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public final Calendar getFromCalendar() {
        return fromCalendar;
    }

    public final Calendar getToCalendar() {
        return toCalendar;
    }

    public final String getHeaderText(int headerType, Calendar calFrom, Calendar calTo, boolean addTime) {
        // Text building is left to AppUtils; this method only supplies the activity as the
        // context.
        return AppUtils.Companion.formatHeaderText(this, headerType, calFrom, calTo, addTime);
    }

    /** The text of a report's date range, as its date filter set it. */
    public final String getDateRangeText(int datePosition, Calendar calFrom, Calendar calTo) {
        // Same as getHeaderText with the time left out; datePosition is passed on as the header
        // type.
        return getHeaderText(datePosition, calFrom, calTo, false);
    }

    public final String getDateLabel(int datePosition, Calendar calFrom, Calendar calTo) {
        // Another name for getDateRangeText that gives the same result.
        return getDateRangeText(datePosition, calFrom, calTo);
    }

    public final AppPreferences getPrefs() {
        return AppPreferences.Companion.getInstance(this);
    }

    public final MobileServiceApi getApiService() {
        // A service is built from the server URL, server type and app type read from preferences
        // on each call, so preference changes apply to the next call.
        return ApiClient.INSTANCE.getInstance(getPrefs().getServerUrl(), getPrefs().getServerType(),
                getPrefs().getAppType()).create(MobileServiceApi.class);
    }

    public final void loadGeofenceData() {
        // The ViewModel is scoped to this activity, so fragments in it that ask the activity's
        // provider for GeofenceViewModel get the same geofence list.
        GeofenceViewModel viewModel = new ViewModelProvider(this).get(GeofenceViewModel.class);
        Observable.fromCallable(() -> { // will be call on diff thread.
            ArrayList<GeofenceDataBean> arrayList = new ArrayList<>();
            // Runs on an io thread because of subscribeOn below; each geofence's points are
            // queried by its id, so n geofences take 1 + n DAO queries.
            for (GeofenceEntity entity : getDatabase().geofenceDao().getAll()) {
                GeofenceDataBean bean = new GeofenceDataBean();
                bean.setGeoname(entity.getName());
                bean.setGeotype(entity.getType());
                bean.setRegion(entity.getRegion());
                bean.setStrokeColor(entity.getStrokeColor());
                bean.setFillColor(entity.getFillColor());
                for (GeofencePoint point : getDatabase().geofencePointDao().getPointsByGeofenceId(entity.getId())) {
                    GeofenceDataBean.GEOPOINT geoPoint = new GeofenceDataBean.GEOPOINT();
                    geoPoint.setLat(point.getLat());
                    geoPoint.setLon(point.getLon());
                    bean.getGeopoint().add(geoPoint);
                }
                arrayList.add(bean);
            }
            // The list is emitted once; an empty table gives an empty list, which still replaces
            // the ViewModel's value.
            return arrayList;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()) //to make thread switch
                .subscribe(new Observer<ArrayList<GeofenceDataBean>>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(ArrayList<GeofenceDataBean> arrayList) {
                        // Runs on the main thread because of observeOn, which setValue needs.
                        viewModel.getGeofences().setValue(arrayList);
                    }

                    @Override
                    public void onError(Throwable p0) {
                    }

                    @Override
                    public void onSubscribe(Disposable p0) {
                        // Adding the subscription to disposables lets onDestroy cancel a load that
                        // is still running.
                        addDisposable(p0);
                    }
                });
    }

    public final Toolbar getToolbar() {
        return toolbar;
    }

    public final AppUtils getAppHelper() {
        // Created lazily in case this is called before onCreate, which also sets it.
        if (appHelper == null) {
            appHelper = new AppUtils(this);
        }
        return appHelper;
    }

    public final boolean isLocationEnabled() {
        return NetworkUtils.INSTANCE.isNetworkConnected(this);
    }

    /** The fixed choice lists of the schedule forms. */
    public final utils.SpinnerHelper getSpinnerHelper() {
        // Returns a new helper each time; nothing is shared between calls.
        return new utils.SpinnerHelper();
    }
}
