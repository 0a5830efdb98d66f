import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;
import java.io.IOException;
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
 * -Dapp.data=FILE, -Dapp.activity=CLASS, -Dapp.extras=key=value,key=value and -Dapp.out=DIR.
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
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(),
                    Class.forName(System.getProperty("app.activity", "welratec.trakzee.main.SplashScreenActivity")));
            for (String pair : System.getProperty("app.extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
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
