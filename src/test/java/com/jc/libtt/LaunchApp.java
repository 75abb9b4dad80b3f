/*
 * Starts the app the way the launcher would and prints the splash container's contents. It has no
 * assertions and fails only if a step throws.
 */
package com.jc.libtt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The start: launches the manifest's launcher activity and prints what the screen then holds. */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // Sends every log line to standard output, so the run shows the app's own logging.
        ShadowLog.stream = System.out;
        // Looks up the manifest's launcher intent, whose component names the activity class.
        Intent launchIntent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> cls = Class.forName(launchIntent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launchIntent).setup().get();
        // Idles the main looper so that posted work finishes before the printout.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup splashContainer = activity.findViewById(R.id.splash_container);
        System.out.println(cls.getSimpleName() + " started; splash_container holds "
                + splashContainer.getChildCount() + " view(s): " + splashContainer.getChildAt(0));
    }
}
