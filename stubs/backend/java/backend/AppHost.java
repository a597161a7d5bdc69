/*
 * Stand-in for the device that hosts the app: starts the backend stand-in on a free loopback port,
 * then MyApplication and the manifest's launcher activity under Robolectric, runs the main looper
 * until the first screen settles, and prints which screen it reached. Run it with
 * `mvn -q test -Dtest=AppHost -Dsurefire.failIfNoSpecifiedTests=false`.
 */
package backend;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garralia.easyquick.secure.cloudbrowser.InitAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        BackendServer backend = BackendServer.start(0);
        InitAPI.MainUrl = "http://127.0.0.1:" + backend.port() + "/";
        InitAPI.getAllAPI();
        Application app = RuntimeEnvironment.getApplication();
        // The user accepts the phone-state permission that the splash screen asks for.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, launch).setup();
        System.out.println("Started " + screen.getSimpleName() + " with the backend on " + InitAPI.MainUrl);
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Robolectric.buildActivity(screen, next).setup();
                shadowOf(Looper.getMainLooper()).idle();
                break;
            }
            Thread.sleep(50);
        }
        System.out.println("Screen reached: " + screen.getSimpleName());
        backend.stop();
    }
}
