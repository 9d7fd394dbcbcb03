// The host's part of starting the app (stands in for the device's launcher and activity manager): starts the backend
// stand-in on loopback, points the app's HTTP client at it (api.host), launches the manifest's launcher activity under
// Robolectric, pumps the main looper, launches whatever activity the app starts, prints the visible texts of each
// screen that shows and saves its screenshot under target/screens/ (the build dir's screens/). It taps and types nothing.
// Run: mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Properties;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0);
        System.setProperty("api.host", backend.baseUrl);
        System.out.println("backend stand-in on " + backend.baseUrl);
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            for (int screen = 0; intent != null && screen < 5; screen++) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                intent = null;
                for (int i = 0; i < 100 && intent == null && !activity.isFinishing(); i++) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    intent = shadowOf(activity).getNextStartedActivity();
                }
                show(activity);
                if (intent == null) intent = shadowOf(app).getNextStartedActivity();
            }
        } finally {
            backend.stop();
        }
    }

    private static void show(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        System.out.println("== " + name + " (" + activity.getTitle() + ")");
        texts(activity.getWindow().getDecorView());
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // <build dir>/screens: the build dir is where Robolectric's config finds the resource apk
        Properties config = new Properties();
        config.load(StartApp.class.getResourceAsStream("/com/android/tools/test_config.properties"));
        File dir = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void texts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text != null && text.length() > 0) System.out.println("  " + text);
            else if (hint != null && hint.length() > 0) System.out.println("  [" + hint + "]");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i));
        }
    }
}
