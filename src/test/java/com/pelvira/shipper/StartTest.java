/*
 * Checks that opening the main screen with no stored user starts registration and closes the main
 * screen.
 */
package com.pelvira.shipper;

import static org.junit.Assert.assertTrue;

import com.pelvira.shipper.ui.activity.LssMyZhuCeActivity;
import com.pelvira.shipper.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutUserStartOpensRegistration() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // started asserts that the next intent targets the registration screen.
        TestServer.started(activity, LssMyZhuCeActivity.class);
        assertTrue(activity.isFinishing());
    }
}
