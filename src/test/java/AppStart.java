import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubserver.BackendStub;
import testsupport.AppDriver;

/**
 * Starts the app as its user would: the stand-in server serves the data file, the server setting
 * points at it, the activity opens (the launcher unless told otherwise) and each screen it leads to
 * is printed and saved as a PNG. Run through the README's start command; its settings are
 * -Dapp.data=FILE, -Dapp.activity=CLASS, -Dapp.extras=key=value,key=value, -Dapp.prefs=key=value
 * and -Dapp.out=DIR. An extra written key=some.Class:JSON is that JSON read into the class, and
 * key=some.Class:@method is the data of the data file's reply to that method; others are strings.
 * A saved setting is an int, a boolean (true/false) or a string.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get(System.getProperty("app.data", "stubs/data/demo.json"))));
        Path out = Paths.get(System.getProperty("app.out", "target/screens"));
        Files.createDirectories(out);
        BackendStub stub = AppDriver.serve(data);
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
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(System.getProperty("app.activity", "welratec.trakzee.main.SplashScreenActivity")));
            for (String pair : System.getProperty("app.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    putExtra(intent, pair.substring(0, eq), pair.substring(eq + 1), data);
                }
            }
            // Follows the screens the app opens by itself, as a person would see them one after another.
            for (int screen = 1; intent != null && screen <= 5; screen++) {
                Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class), intent).setup().get();
                AppDriver.waitUntil(() -> true);
                long settle = System.currentTimeMillis() + 3000;
                AppDriver.waitUntil(() -> AppDriver.startedActivity(activity) != null
                        || System.currentTimeMillis() > settle);
                show(screen, activity, out);
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            stub.stop();
        }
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
        JsonElement element = json.startsWith("@")
                ? JsonParser.parseString(data).getAsJsonObject().getAsJsonObject(json.substring(1)).get("data")
                : JsonParser.parseString(json);
        intent.putExtra(key, (Serializable) new Gson().fromJson(element, type));
    }

    private static void show(int screen, Activity activity, Path out) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + screen + ": " + activity.getClass().getName());
        AppDriver.texts(root).forEach(text -> System.out.println("  " + text));
        Dialog dialog = AppDriver.latestDialog();
        if (dialog != null) {
            System.out.println("  [dialog]");
            AppDriver.texts(dialog.getWindow().getDecorView()).forEach(text -> System.out.println("    " + text));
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
