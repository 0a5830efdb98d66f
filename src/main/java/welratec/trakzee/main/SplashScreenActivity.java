/*
 * Starts the app by choosing where to go once a server is known. onCreate adjusts the stored
 * server settings. proceedAfterServerCheck then logs in again with saved credentials, opens
 * LoginActivity after two seconds, opens ServerConnectActivity, or asks the API for the server
 * list. The server lookup walks BuildConfig.SERVER_URL_ARRAY through serverUrlIndex and reruns
 * checkServerName until a response needs no retry or the array runs out. Login and widget-rights
 * results arrive through LoginViewModel observers, which show update, block or error dialogs, or
 * open BottomNavigationActivity.
 */
package welratec.trakzee.main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;

import databinding.SplashActivityBinding;

import com.eagleeye.gps.R;

import utils.AppPreferences;
import utils.WidgetRightsHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import viewmodel.LoginViewModel;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;

import io.reactivex.Observer;

import app.fleet.ui.BaseActivity;

import app.api.ApiClient;
import api.ApiResponse;
import app.api.ListResponse;

import errors.ErrorDialogHelper;

import dialog.PermissionDialog;

import kotlin.text.StringsKt;

import kotlin.Pair;

import build.BuildConfig;

import welratec.trakzee.models.WidgetRightsItem;

import result.ResultState;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class SplashScreenActivity extends BaseActivity<SplashActivityBinding> {
    public static final Companion companion = new Companion(null);
    /**
     * Index of the next SERVER_URL_ARRAY entry to try. It ranges from 0 to the array length and
     * goes back to 0 when the array is used up or the request fails.
     */
    private int serverUrlIndex;
    /**
     * Created in onCreate before any path can call startLoginFlow. Every read checks it and throws
     * the uninitialized-property exception if it is still null.
     */
    private LoginViewModel loginViewModel;
    private final Handler delayHandler = new Handler(Looper.getMainLooper());

    public SplashScreenActivity() {
        super(SplashScreenInflater.INSTANCE);
    }

    /**
     * Static accessors that let the anonymous Observer in checkServerName read and change
     * serverUrlIndex, start another check, or show the unreachable dialog.
     */
    public static final int getServerUrlIndex(SplashScreenActivity activity) { return activity.serverUrlIndex; }

    public static final void retryServerCheck(SplashScreenActivity activity) { activity.checkServerName(); }

    public static final void setServerUrlIndex(SplashScreenActivity activity, int v) { activity.serverUrlIndex = v; }

    public static final void showServerUnreachable(SplashScreenActivity activity) { activity.showServerError(); }

    /**
     * Navigation runs on the main looper after 2000 ms so the splash stays visible. The posted
     * runnable is removed when the activity is destroyed.
     */
    private final void navigateAfterDelay(Class<?> activity) {
        SplashScreenActivity self = this;
        delayHandler.postDelayed(() -> navigateToActivity(self, activity), 2000L);
    }

    /**
     * Body of the delayed runnable: it opens the target and finishes, so the splash is left off
     * the back stack.
     */
    private static final void navigateToActivity(SplashScreenActivity splash, Class activity) {
        Intrinsics.checkNotNullParameter(splash, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        splash.openActivity(activity, false);
        splash.finish();
    }

    private final void checkServerName() {
        // Subscribes on the io scheduler and delivers on the main thread. onErrorReturn turns an
        // upstream error into ApiResponse.Companion.empty(), so such failures reach onNext and are
        // routed by what that response reports for isSuccess and shouldRetryServer.
        getApiService().getServerList("trakzee").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).onErrorReturn(throwable -> emptyServerResponse(throwable)).subscribe(new Observer<ApiResponse>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onNext(ApiResponse response) {
                Intrinsics.checkNotNullParameter(response, "response");
                if (response.isSuccess()) {
                    // A null or empty list shows the server error dialog.
                    ArrayList<JsonObject> list = response.getData();
                    if (list != null && !list.isEmpty()) {
                        SplashScreenActivity self = SplashScreenActivity.this;
                        // Only the first entry is used.
                        JsonObject it = list.get(0);
                        Intrinsics.checkNotNullExpressionValue(it, "it[0]");
                        JsonObject item = it;
                        String serverName = item.get("SERVERNAME").getAsString();
                        String ipAddress = item.get("IPADDRESS").getAsString();
                        String serverUrl = item.get("SERVERURL").getAsString();
                        // The client is reset before the first entry's three fields are saved with
                        // the trimmed fixed server name and LoginActivity replaces the splash.
                        ApiClient.INSTANCE.reset();
                        self.getPrefs().saveServer(StringsKt.trim("trakzee").toString(), serverName, ipAddress, serverUrl);
                        self.openActivity(LoginActivity.class, false);
                        self.finish();
                    } else {
                        showServerUnreachable(SplashScreenActivity.this);
                    }
                } else {
                    ApiClient.INSTANCE.reset();
                    if (response.shouldRetryServer()) {
                        // Try the next configured server URL before falling back to the default one
                        if (getServerUrlIndex(SplashScreenActivity.this) < BuildConfig.SERVER_URL_ARRAY.length) {
                            AppPreferences prefs = SplashScreenActivity.this.getPrefs();
                            String str = BuildConfig.SERVER_URL_ARRAY[getServerUrlIndex(SplashScreenActivity.this)];
                            Intrinsics.checkNotNullExpressionValue(str, "BuildConfig.SERVER_URL_ARRAY[counterServerUrls]");
                            prefs.setServerUrl(str);
                            // The index is advanced before the recursive call, so each retry moves
                            // to the next entry. With two entries, the first failure stores entry
                            // 0 and sets 1, and the second stores entry 1 and sets 2. The third
                            // finds 2 not below 2, resets to 0 and shows the errors.
                            setServerUrlIndex(SplashScreenActivity.this, getServerUrlIndex(SplashScreenActivity.this) + 1);
                            retryServerCheck(SplashScreenActivity.this);
                        } else {
                            setServerUrlIndex(SplashScreenActivity.this, 0);
                            // Once the array is used up, the index is back at 0 and the default
                            // URL is stored. Then both the unreachable dialog and the default
                            // error are shown.
                            SplashScreenActivity.this.getPrefs().setServerUrl("https://vts24.vendor.example/");
                            showServerUnreachable(SplashScreenActivity.this);
                            SplashScreenActivity.this.showDefaultError();
                        }
                    } else {
                        // A failure that should not be retried leaves the index alone, stores the
                        // default URL and only reports an invalid server name in a toast.
                        SplashScreenActivity.this.getPrefs().setServerUrl("https://vts24.vendor.example/");
                        SplashScreenActivity self = SplashScreenActivity.this;
                        self.showToast(self.getString(R.string.invalid_server_name));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Intrinsics.checkNotNullParameter(e, "e");
                // Same outcome as running out of server URLs: the index goes back to 0, the
                // default URL is stored and both error displays are shown.
                setServerUrlIndex(SplashScreenActivity.this, 0);
                SplashScreenActivity.this.getPrefs().setServerUrl("https://vts24.vendor.example/");
                showServerUnreachable(SplashScreenActivity.this);
                SplashScreenActivity.this.showDefaultError();
            }

            @Override
            public void onSubscribe(Disposable d) {
                Intrinsics.checkNotNullParameter(d, "d");
                addDisposable(d);
            }
        });
    }

    /**
     * Drops the throwable and returns an empty response so the stream goes on into onNext.
     */
    private static final ApiResponse emptyServerResponse(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ApiResponse.Companion.empty();
    }

    private final void observeViewModel() {
        LoginViewModel vm = null;
        // Both observers are tied to this activity's lifecycle. The login state drives dialogs and
        // errors, and the widget-rights state drives the move to BottomNavigationActivity.
        if(loginViewModel == null) Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
        loginViewModel.getLoginState().observe(this, (it) -> handleLoginResult(SplashScreenActivity.this, it));
        vm = loginViewModel;
        vm.getWidgetRightsState().observe(this, (it) -> handleWidgetRights(SplashScreenActivity.this, it));
    }

    /**
     * On success the data is a Pair of a ListResponse and a status string. UPDATE shows a dialog
     * that opens the store listing, BLOCK shows one that only finishes the activity, and any other
     * status does nothing here. A dialog appears only when its title, message and button label are
     * all non-null.
     */
    private static final void handleLoginResult(SplashScreenActivity activity, ResultState it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (it instanceof ResultState.Success) {
            Pair pair = (Pair) ((ResultState.Success<?>) it).getData();
            ListResponse listResponse = (ListResponse) pair.getFirst();
            String second = (String) pair.getSecond();
            if (Intrinsics.areEqual(second, "UPDATE")) {
                String title = listResponse.getTitle();
                if (title != null) {
                    String message = listResponse.getMessage();
                    if (message != null) {
                        String updateLabel = listResponse.getUpdateLabel();
                        if (updateLabel != null) {
                            PermissionDialog.INSTANCE.show(activity, title, updateLabel, message, false, new PermissionDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick() {
                                    try {
                                        // The market scheme is tried first; if no installed app
                                        // handles it, the same listing opens as a web page. The
                                        // activity finishes either way.
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.tracker")));
                                    } catch (ActivityNotFoundException anfe) {
                                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.tracker")));
                                    }
                                    activity.finish();
                                }
                            });
                        }
                    }
                }
            } else if (Intrinsics.areEqual(second, "BLOCK")) {
                String title2 = listResponse.getTitle();
                if (title2 != null) {
                    String message2 = listResponse.getMessage();
                    if (message2 != null) {
                        String blockLabel = listResponse.getBlockLabel();
                        if (blockLabel != null) {
                            PermissionDialog.INSTANCE.show(activity, title2, blockLabel, message2, false, new PermissionDialog.OnButtonClickListener() {
                                @Override
                                public void onButtonClick() {
                                    activity.finish();
                                }
                            });
                        }
                    }
                }
            }
        } else if (it instanceof ResultState.Error) {
            ResultState.Error error = (ResultState.Error) it;
            Exception e = error.getException();
            // Only an IllegalStateException with a non-empty message skips the retry dialog. It is
            // shown through ErrorDialogHelper, the session is cleared and LoginActivity opens.
            // Connection, unknown-host and JSON-parse errors, other exception types or an empty
            // message show the server error dialog. Both branches end with a long toast of the
            // message.
            if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof JsonParseException
                    || !(e instanceof IllegalStateException) || error.getMessage().length() == 0) {
                activity.showServerError();
            } else {
                Intrinsics.checkNotNullExpressionValue(it, "it");
                ErrorDialogHelper.showError(error, activity);
                activity.getPrefs().clearSession();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
            activity.showLongToast(error.getMessage());
        }
    }

    /**
     * Hides the loader and hands the widget rights to WidgetRightsHelper only on success. Success
     * or not, it then opens BottomNavigationActivity with the view model's warning message and
     * finishes.
     */
    private static final void handleWidgetRights(SplashScreenActivity activity, ResultState it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.hideLoader();
        if (it instanceof ResultState.Success) {
            WidgetRightsHelper.INSTANCE.handle(activity, (WidgetRightsItem) ((ResultState.Success<WidgetRightsItem>) it).getData());
        }
        Intent intent2 = new Intent(activity, BottomNavigationActivity.class);
        LoginViewModel vm = activity.loginViewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
        }
        intent2.putExtra("warningMessage", vm.getWarningMessage());
        activity.startActivity(intent2);
        activity.finish();
    }

    /**
     * Rewrites the stored server URL or IP for brand-specific cases. Each branch applies only when
     * the fixed brand string matches its brand name, ignoring case, and the stored URL equals or
     * contains the listed value. Every URL rewrite is followed by ApiClient.INSTANCE.reset().
     */
    private final void applyServerOverrides() {
        if (StringsKt.equals("mainbrand", "redwood", true) && StringsKt.equals(getPrefs().getServerUrl(), "http://203.0.113.10/", true)) {
            getPrefs().setServerUrl("https://platform.redwood.example/");
            ApiClient.INSTANCE.reset();
        }
        if (StringsKt.equals("mainbrand", "bluestone", true) && StringsKt.equals(getPrefs().getServerUrl(), "http://203.0.113.20/", true)) {
            getPrefs().setServerUrl("https://bluestone.example/");
            ApiClient.INSTANCE.reset();
        }
        if (StringsKt.equals("mainbrand", "greenfield", true) && StringsKt.contains(getPrefs().getServerUrl(), "http://live.greenfield.example/", true)) {
            getPrefs().setServerUrl("https://trakzee.vendor.example/");
            ApiClient.INSTANCE.reset();
        }
        if (StringsKt.equals("mainbrand", "silverline", true) && StringsKt.contains(getPrefs().getServerUrl(), "trakzee.vendor", true)) {
            getPrefs().setServerUrl("https://silverline.example/");
            ApiClient.INSTANCE.reset();
        }
        if (StringsKt.equals("mainbrand", "ironpath", true) && StringsKt.contains(getPrefs().getServerUrl(), "trakzee.vendor", true)) {
            getPrefs().setServerUrl("https://www.ironpath.example/");
            ApiClient.INSTANCE.reset();
        }
        // This branch only overwrites the stored IP when it differs, and it does not reset the
        // client.
        if (StringsKt.equals("mainbrand", "brightsky", true)) {
            String serverIp = getPrefs().getServerIp();
            boolean isExpectedIp = Intrinsics.areEqual(serverIp, "203.0.113.30");
            if (!isExpectedIp) {
                getPrefs().setServerIp("203.0.113.30");
            }
        }
    }

    /**
     * The stored server index rises on every call, before any branch. Order of precedence: logged
     * in, then a configured server, then server selection, then a direct lookup when
     * isLocationEnabled is true. Otherwise the splash finishes with a no-connection toast.
     */
    private final void proceedAfterServerCheck() {
        getPrefs().setServerIndex(getPrefs().getServerIndex() + 1);
        if (getPrefs().isLoggedIn()) {
            startLoginFlow();
        } else if (getPrefs().isServerConfigured()) {
            navigateAfterDelay(LoginActivity.class);
        } else if (!getPrefs().isServerConfigured()) {
            if (getAppHelper().isServerSelectionEnabled(this)) {
                openActivity(ServerConnectActivity.class, false);
                finish();
            } else {
                boolean enabled = isLocationEnabled();
                if (enabled) {
                    checkServerName();
                } else {
                    finish();
                    showToast(getString(R.string.internet_connection_not_available));
                }
            }
        }
    }

    /**
     * Retry calls startLoginFlow rather than the server lookup, and Close finishes the activity.
     * An exception while building the dialog is printed and swallowed, which leaves the splash on
     * screen.
     */
    private final void showServerError() {
        try {
            PermissionDialog.INSTANCE.show(this, getString(R.string.server_unreachable), getString(R.string.server_is_out_of_reach_please_try_again_later), getString(R.string.re_try), getString(R.string.close), false, new PermissionDialog.PermissionDialogListener() {
                @Override
                public void onNegativeClick() {
                    SplashScreenActivity.this.finish();
                }

                @Override
                public void onPositiveClick() {
                    SplashScreenActivity.this.startLoginFlow();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1001 is handled. RESULT_OK (-1) and RESULT_CANCELED (0) both rerun
        // proceedAfterServerCheck, which raises the stored server index again. Result code 1 shows
        // an error toast, and other codes do nothing.
        if (requestCode == 1001) {
            if (resultCode == -1 || resultCode == 0) {
                proceedAfterServerCheck();
            } else if (resultCode == 1) {
                showToast(getString(R.string.oops_something_wrong_server));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model must exist before proceedAfterServerCheck, which can call startLoginFlow.
        // The observers are added only after that call.
        loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        applyServerOverrides();
        proceedAfterServerCheck();
        // The status bar color depends on whether the fixed brand string matches one brand name,
        // ignoring case.
        if (StringsKt.equals("mainbrand", "nightowl", true)) {
            getAppHelper().setStatusBarColor(this, R.color.colorYakuza);
        } else {
            getAppHelper().setStatusBarColor(this, R.color.colorPrimary);
        }
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // delayed navigation.
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Used at start-up for a logged-in user and by the retry button. When isLocationEnabled is
     * true it logs in with the stored username and password, and the outcome reaches
     * handleLoginResult. Otherwise it calls resetSession.
     */
    public final void startLoginFlow() {
        boolean enabled = isLocationEnabled();
        if (enabled) {
            LoginViewModel vm = loginViewModel;
            if (vm == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mLoginVieModel");
            }
            vm.login(getPrefs().getUsername(), getPrefs().getPassword(), getAppHelper());
            return;
        }
        resetSession();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker v) {
            this();
        }
    }
}
