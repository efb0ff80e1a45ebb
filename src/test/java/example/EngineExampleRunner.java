package example;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs EngineExample inside Robolectric with a real Activity. Not part of the test run:
 * mvn -B test -Dtest=EngineExampleRunner
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExampleRunner {

    @Test
    public void run() throws Exception {
        // setup() takes the Activity through create, start and resume, so the example gets a
        // running Activity as on a device.
        EngineExample.run(Robolectric.buildActivity(Activity.class).setup().get());
        // Callbacks are relayed on threads of their own: give them time to print.
        Thread.sleep(500);
    }
}
