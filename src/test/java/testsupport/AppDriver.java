package testsupport;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import app.api.ApiClient;
import stubserver.BackendStub;
import utils.AppPreferences;

/** Does the host's part in tests and in the start command: server, waiting, reading the screen. */
public final class AppDriver {
    private AppDriver() {
    }

    /** What a reply's handler threw (RxJava hands such errors on): a crash that nothing on screen shows. */
    private static final List<Throwable> CRASHES = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Starts the stand-in server with the given replies and points the app's server setting (and,
     * with live messages, its MQTT setting) at it.
     * From here waitUntil fails on an error that a reply's handler threw.
     */
    public static BackendStub serve(String dataJson) {
        forgetPreviousApplication();
        CRASHES.clear();
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(CRASHES::add);
        BackendStub stub = new BackendStub(dataJson).start(0);
        prefs().setServerUrl(stub.baseUrl());
        if (stub.mqttInfoJson() != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("app_preferences", 0).edit()
                    .putString("mqtt_info", stub.mqttInfoJson()).commit();
        }
        ApiClient.INSTANCE.reset();
        return stub;
    }

    /**
     * The view model factory keeps the application it first saw for the whole JVM; each test has a
     * new application, so the factory is dropped before a test starts its screens.
     */
    private static void forgetPreviousApplication() {
        try {
            java.lang.reflect.Field instance = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static AppPreferences prefs() {
        return new AppPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds, for 30 s at most. */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!CRASHES.isEmpty()) {
                throw new AssertionError("a reply's handler threw", CRASHES.get(0));
            }
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The class name of the activity that the given one started last, or null. */
    public static String startedActivity(Activity activity) {
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    /** The last shown dialog that is still open (a progress dialog shown on top and closed is passed over). */
    public static Dialog latestDialog() {
        Dialog latest = ShadowDialog.getLatestDialog();
        if (latest != null && latest.isShowing()) {
            return latest;
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The texts of the visible views under root, in layout order. */
    public static List<String> texts(View root) {
        return texts(root, false);
    }

    /** The same, with a tick box's state written before its text ("[x] " or "[ ] ") when marks is set. */
    public static List<String> texts(View root, boolean marks) {
        List<String> out = new ArrayList<>();
        collect(root, out, marks);
        return out;
    }

    private static void collect(View view, List<String> out, boolean marks) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                boolean box = marks && view instanceof android.widget.CompoundButton;
                out.add((box ? (((android.widget.CompoundButton) view).isChecked() ? "[x] " : "[ ] ") : "") + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out, marks);
            }
        }
    }

    /** The visible view under root whose text is the given one, or null. */
    public static View viewWithText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = viewWithText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view, or the nearest parent that takes taps (a list row, a tab). */
    public static void tap(View view) {
        View target = view;
        while (!target.hasOnClickListeners() && !(target instanceof android.widget.CompoundButton)
                && target.getParent() instanceof View) {
            View parent = (View) target.getParent();
            if (parent instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) parent;
                int position = list.getPositionForView(target);
                list.performItemClick(target, position, list.getItemIdAtPosition(position));
                return;
            }
            target = parent;
        }
        (target.hasOnClickListeners() || target instanceof android.widget.CompoundButton ? target : view).performClick();
    }

    /** Picks row N of a spinner, list or recycler view as a tap would (page N of a pager); false when there is none. */
    public static boolean pickRow(View view, int row) {
        if (view instanceof android.widget.Spinner) {
            android.widget.Spinner spinner = (android.widget.Spinner) view;
            if (row >= spinner.getCount()) {
                return false;
            }
            spinner.setSelection(row);
            return true;
        }
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            if (row >= list.getCount()) {
                return false;
            }
            View child = list.getChildAt(row - list.getFirstVisiblePosition());
            return list.performItemClick(child, row, list.getItemIdAtPosition(row));
        }
        if (view instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) view;
            recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(100_000, View.MeasureSpec.AT_MOST));
            recycler.layout(0, 0, 1080, recycler.getMeasuredHeight());
            RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(row);
            if (holder == null) {
                return false;
            }
            View item = holder.itemView;
            tap(item.hasOnClickListeners() ? item : firstTappable(item));
            return true;
        }
        if (view instanceof androidx.viewpager.widget.ViewPager) {
            androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) view;
            if (pager.getAdapter() == null || row >= pager.getAdapter().getCount()) {
                return false;
            }
            pager.setCurrentItem(row);
            return true;
        }
        return false;
    }

    private static View firstTappable(View view) {
        if (view.hasOnClickListeners() || view instanceof android.widget.CompoundButton) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstTappable(group.getChildAt(i));
                if (found.hasOnClickListeners() || found instanceof android.widget.CompoundButton) {
                    return found;
                }
            }
        }
        return view;
    }
}
