import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import examples.Hosts;

import stubserver.BackendStub;
import testsupport.AppDriver;

/**
 * Starts the app as its user would: the stand-in server serves the data file, the server setting
 * points at it, the activity opens (the launcher unless told otherwise) and each screen it leads to
 * is printed (with the requests the stand-in server received) and saved as a PNG. Run through
 * the README's start command; its settings are
 * -Dapp.data=FILE, -Dapp.activity=CLASS, -Dapp.extras=key=value,key=value, -Dapp.prefs=key=value
 * and -Dapp.out=DIR. An extra written key=some.Class:JSON is that JSON read into the class, and
 * key=some.Class:@method is the data of the data file's reply to that method (@method#N: its row N);
 * others are strings.
 * A saved setting is an int, a boolean (true/false) or a string.
 * -Dapp.do=STEP;STEP acts on what is shown last (an open dialog first, then the screen), as the user
 * would: type:ID=TEXT, click:ID, click:'Some text', item:ID=N (row N of a list, spinner or recycler
 * view, page N of a pager), wait:ID=TEXT (runs the app until that view shows TEXT, as a live message
 * sets it) and back; after each step the screen is printed again and a screen it opens is followed.
 * -Dapp.host=CLASS#METHOD opens a part whose opening screen is not in the first commit: the method
 * (see examples.Hosts) builds it in a plain activity as that screen would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("app.data", "stubs/data/demo.json"))));
        Path out = Paths.get(System.getProperty("app.out", "target/screens"));
        Files.createDirectories(out);
        stub = AppDriver.serve(data);
        SharedPreferences.Editor prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("app_preferences", 0).edit();
        for (String pair : System.getProperty("app.prefs", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (value.matches("-?\\d+")) {
                prefs.putInt(key, Integer.parseInt(value));
            } else if (value.equals("true") || value.equals("false")) {
                prefs.putBoolean(key, Boolean.parseBoolean(value));
            } else {
                prefs.putString(key, value);
            }
        }
        prefs.commit();
        Hosts.use(data);
        try {
            Activity activity;
            String host = System.getProperty("app.host", "");
            if (!host.isEmpty()) {
                activity = Robolectric.buildActivity(Hosts.Host.class).setup().get();
                int hash = host.indexOf('#');
                Class.forName(host.substring(0, hash)).getMethod(host.substring(hash + 1), AppCompatActivity.class)
                        .invoke(null, activity);
            } else {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                        Class.forName(System.getProperty("app.activity", "welratec.trakzee.main.SplashScreenActivity")));
                for (String pair : System.getProperty("app.extras", "").split(",")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        putExtra(intent, pair.substring(0, eq), pair.substring(eq + 1), data.replace("{{baseUrl}}", stub.baseUrl()));
                    }
                }
                activity = open(intent);
            }
            Deque<Activity> screens = new ArrayDeque<>();
            screens.push(activity);
            settle(activity, 3000);
            show(activity, out);
            follow(screens, out);
            for (String step : System.getProperty("app.do", "").split(";")) {
                if (step.trim().isEmpty()) {
                    continue;
                }
                System.out.println("-- " + step.trim());
                act(screens.peek(), step.trim());
                if (!step.trim().startsWith("wait:")) { // a wait shows the screen as the awaited text came
                    settle(screens.peek(), 1500);
                }
                if (!follow(screens, out)) {
                    while (screens.size() > 1 && screens.peek().isFinishing()) {
                        handResult(screens.pop(), screens.peek());
                    }
                    if (!follow(screens, out)) { // a result handed back may open another screen
                        show(screens.peek(), out);
                    }
                }
            }
        } finally {
            stub.stop();
        }
    }

    /** As Android does: a screen that finishes hands its result to the one that started it for one. */
    private static void handResult(Activity done, Activity back) {
        try {
            shadowOf(back).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            AppDriver.waitUntil(() -> true);
        } catch (RuntimeException notForResult) {
            // it was started without asking for a result
        }
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Runs the app until the screen opens another or the time is up. */
    private static void settle(Activity activity, long millis) {
        AppDriver.waitUntil(() -> true);
        long end = System.currentTimeMillis() + millis;
        AppDriver.waitUntil(() -> AppDriver.startedActivity(activity) != null || System.currentTimeMillis() > end);
    }

    /**
     * Follows the screens the app opens by itself, as a person would see them one after another, and
     * empties the app-wide queue of started activities so that the next step's screen is its own.
     */
    private static boolean follow(Deque<Activity> screens, Path out) throws Exception {
        int more = 0;
        for (; more < 5; more++) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null || intent.getComponent() == null) {
                break;
            }
            for (Intent later; (later = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                intent = later.getComponent() != null ? later : intent; // only the last one started is shown
            }
            Activity next = open(intent);
            screens.push(next);
            settle(next, 3000);
            show(next, out);
        }
        return more > 0;
    }

    /** Does one step of -Dapp.do on the open dialog, else on the screen. */
    private static void act(Activity activity, String step) {
        Dialog dialog = AppDriver.latestDialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        if (step.equals("back")) {
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                activity.onBackPressed();
            }
            return;
        }
        int colon = step.indexOf(':');
        String kind = colon < 0 ? step : step.substring(0, colon);
        String arg = colon < 0 ? "" : step.substring(colon + 1);
        int eq = arg.indexOf('=');
        if (kind.equals("type") && eq > 0) {
            View view = need(root, arg.substring(0, eq), step);
            ((TextView) view).setText(arg.substring(eq + 1));
            System.out.println("  typed: " + arg.substring(eq + 1));
        } else if (kind.equals("click") && arg.startsWith("'")) {
            String text = arg.replaceAll("^'|'$", "");
            View view = AppDriver.viewWithText(root, text);
            if (view != null) {
                AppDriver.tap(view);
            } else if (dialog != null || !clickMenu(activity, text, -1)) {
                throw new AssertionError("no visible view with the text '" + text + "' for " + step);
            }
        } else if (kind.equals("click")) {
            int id = id(arg);
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) {
                AppDriver.tap(view);
            } else if (dialog != null || !clickMenu(activity, null, id)) {
                throw new AssertionError("no view with the id " + arg + " for " + step);
            }
        } else if (kind.equals("wait") && eq > 0) {
            View view = need(root, arg.substring(0, eq), step);
            AppDriver.waitUntil(() -> arg.substring(eq + 1).contentEquals(((TextView) view).getText()));
        } else if (kind.equals("item") && eq > 0) {
            View view = need(root, arg.substring(0, eq), step);
            int row = Integer.parseInt(arg.substring(eq + 1));
            if (!AppDriver.pickRow(view, row)) {
                throw new AssertionError("no row " + row + " in " + arg.substring(0, eq) + " for " + step);
            }
        } else {
            throw new AssertionError("unknown step " + step);
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    private static View need(View root, String name, String step) {
        int id = id(name);
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new AssertionError("no view with the id " + name + " for " + step);
        }
        return view;
    }

    /** Taps the screen's option-menu item with that title or id, if it has one, whatever its handler returns. */
    private static boolean clickMenu(Activity activity, String title, int id) {
        android.view.Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            menu = toolbarMenu(activity.getWindow().getDecorView());
        }
        for (int i = 0; menu != null && i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.getItemId() == id || (title != null && title.contentEquals(item.getTitle()))) {
                shadowOf(activity).clickMenuItem(item.getItemId());
                return true;
            }
        }
        return false;
    }

    /** The menu of the first toolbar under view that has items: the screen's option menu where a toolbar is its action bar. */
    private static android.view.Menu toolbarMenu(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar && ((androidx.appcompat.widget.Toolbar) view).getMenu().size() > 0) {
            return ((androidx.appcompat.widget.Toolbar) view).getMenu();
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            android.view.Menu menu = toolbarMenu(((android.view.ViewGroup) view).getChildAt(i));
            if (menu != null) {
                return menu;
            }
        }
        return null;
    }

    private static void putExtra(Intent intent, String key, String value, String data) {
        int colon = value.indexOf(':');
        Class<?> type = null;
        try {
            type = colon > 0 ? Class.forName(value.substring(0, colon)) : null;
        } catch (ClassNotFoundException e) {
            // not a class name: a plain string
        }
        if (type == null) {
            intent.putExtra(key, value);
            return;
        }
        String json = value.substring(colon + 1);
        String[] reply = json.substring(1).split("#");
        JsonElement element = json.startsWith("@")
                ? JsonParser.parseString(data).getAsJsonObject().getAsJsonObject(reply[0]).get("data")
                : JsonParser.parseString(json);
        if (json.startsWith("@") && reply.length > 1) {
            element = element.getAsJsonArray().get(Integer.parseInt(reply[1]));
        }
        intent.putExtra(key, (Serializable) new Gson().fromJson(element, type));
    }

    private static BackendStub stub;
    private static int screen;
    private static int requests;
    private static int toasts;

    /**
     * Each chart under view (a chart tab's page too) with its data sets: label and (x, y) entries;
     * each web view with the address it has loaded.
     */
    private static void printContents(View view) {
        if (view instanceof android.webkit.WebView) {
            System.out.println("  [web] " + shadowOf((android.webkit.WebView) view).getLastLoadedUrl());
        }
        if (view instanceof com.github.mikephil.charting.charts.Chart) {
            com.github.mikephil.charting.data.ChartData<?> data =
                    ((com.github.mikephil.charting.charts.Chart<?>) view).getData();
            String name = view.getId() == View.NO_ID ? "" : " " + view.getResources().getResourceEntryName(view.getId());
            System.out.println("  [chart" + name + "] " + (data == null ? "no data" : data.getDataSetCount() + " data set(s)"));
            for (Object set : data == null ? List.of() : data.getDataSets()) {
                com.github.mikephil.charting.interfaces.datasets.IDataSet<?> entries =
                        (com.github.mikephil.charting.interfaces.datasets.IDataSet<?>) set;
                StringBuilder line = new StringBuilder("    ");
                line.append(set instanceof com.github.mikephil.charting.data.DataSet
                        ? ((com.github.mikephil.charting.data.DataSet<?>) set).getLabel() : "")
                        .append(entries.isVisible() ? ":" : " (hidden):");
                for (int i = 0; i < entries.getEntryCount(); i++) {
                    com.github.mikephil.charting.data.Entry entry = entries.getEntryForIndex(i);
                    line.append(" (").append(entry.getX()).append(", ").append(entry.getY()).append(")");
                }
                System.out.println(line);
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                printContents(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void show(Activity activity, Path out) throws IOException {
        View root = activity.getWindow().getDecorView();
        screen++;
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        AppDriver.texts(root, true).forEach(text -> System.out.println("  " + text));
        if (activity instanceof common.BaseMapActivity) {
            System.out.println("  [map] " + ((common.BaseMapActivity<?>) activity).describeMap().replace("\n", "\n  "));
        }
        printContents(root);
        Dialog dialog = AppDriver.latestDialog();
        if (dialog != null) {
            System.out.println("  [dialog]");
            AppDriver.texts(dialog.getWindow().getDecorView(), true).forEach(text -> System.out.println("    " + text));
        }
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        if (shown.size() > toasts) {
            toasts = shown.size();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        for (List<BackendStub.Request> sent = stub.requests(); requests < sent.size(); requests++) {
            System.out.println("  [request] " + sent.get(requests));
        }
        View shot = dialog != null ? dialog.getWindow().getDecorView() : root;
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, shot.getWidth()), Math.max(1, shot.getHeight()),
                Bitmap.Config.ARGB_8888);
        shot.draw(new Canvas(bitmap));
        Path file = out.resolve("screen" + screen + ".png");
        try (FileOutputStream stream = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("  screenshot: " + file.toAbsolutePath());
    }
}
