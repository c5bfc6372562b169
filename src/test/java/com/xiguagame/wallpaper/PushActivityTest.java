/*
 * Covers the push screen that shows a full-screen interstitial. Its load failure, the ad listener
 * callbacks and a loaded ad all close the screen only once the main looper runs. The close button
 * closes it at once. PushHandler's message 0 carries the delayed finish, so the tests check for
 * that message before idling.
 */
package com.xiguagame.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Prefs;
import unnamed.PushAdListener;
import unnamed.PushHandler;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    /**
     * Goes through create, start and resume only, which is enough for the ad and handler to exist
     * without making the window visible.
     */
    private static PushActivity created() {
        return Robolectric.buildActivity(PushActivity.class).create().start().resume().get();
    }

    @Test
    public void failedHomeInterstitialOpensPushWhoseOwnFailedLoadFinishesIt() {
        Robolectric.buildActivity(MainHomeActivity.class).setup();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), started.getComponent().getClassName());
        // Built from the intent the home screen actually sent, so the push screen starts as it
        // does after a failed home interstitial.
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, started).create().get();
        // The finish from the failed load is posted rather than done at once, so the activity is
        // still open until the looper idles.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closedOpenedAndLeftAppFinishThroughTheHandler() {
        // Callback 0 is onAdClosed, 1 onAdOpened, 2 onAdLeftApplication; each runs on a fresh
        // activity so one finish cannot mask another.
        for (int callback = 0; callback < 3; callback++) {
            PushActivity activity = created();
            PushHandler handler = PushActivity.getHandler(activity);
            PushAdListener listener = new PushAdListener(activity);
            // No finish message is pending before the callback, so the hasMessages check after it
            // shows that the callback queued it.
            assertFalse(handler.hasMessages(0));
            if (callback == 0) {
                listener.onAdClosed();
            } else if (callback == 1) {
                listener.onAdOpened();
            } else {
                listener.onAdLeftApplication();
            }
            assertTrue(handler.hasMessages(0));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void loadedAdIsShownRecordedAndFinishes() {
        PushActivity activity = created();
        PushActivity.getInterstitialAd(activity).simulateLoaded();
        // The shown interstitial is counted in "ad_shown_count" like the home screen's, and the
        // finish again waits for the looper.
        assertEquals(1, Prefs.getInt("ad_shown_count", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closeButtonFinishes() {
        PushActivity activity = created();
        activity.findViewById(R.id.close_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}
