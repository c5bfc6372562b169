/*
 * Drives the settings screen opened from home with the same intent the home menu sends. The tests
 * check the three wallpaper mode rows and their checkboxes, the weather mode's need for a stored
 * city, and the Celsius and Fahrenheit boxes with their effect on home's info line. They also
 * check the rate button's market intents. Home is kept in the field and paused while settings is
 * in front, so tests can resume it to see settings changes applied.
 */
package com.xiguagame.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Set by openFromHome; tests that check home's renderer or info line resume or read it after
     * the settings screen closes.
     */
    private ActivityController<MainHomeActivity> home;

    /** Opens the settings the way the home menu does. */
    private SettingActivity openFromHome() {
        home = Robolectric.buildActivity(MainHomeActivity.class).setup();
        // Drops the push screen started by home's failed interstitial, so the next started
        // activity is the one the menu click opens.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.get().findViewById(R.id.setting_menu).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        // Pausing home mirrors the settings screen covering it, so a later home.resume() replays
        // the return.
        home.pause();
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    /**
     * Exactly one mode box, the one at index, may be checked; the message names the failing box.
     */
    private static void assertOnlyChecked(SettingActivity activity, int index) {
        CheckBox[] boxes = SettingActivity.getModeCheckBoxes(activity);
        for (int i = 0; i < boxes.length; i++) {
            assertEquals("box " + i, i == index, boxes[i].isChecked());
        }
    }

    /**
     * Pops the next started intent, so consecutive calls see successive launches; with none
     * started it fails with a NullPointerException.
     */
    private static String nextStartedClass(SettingActivity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void boxesShowTheStoredModeAndEachModeRowStoresItsMode() {
        Prefs.putInt("mode", 2);
        Prefs.putInt("corf", 1);
        SettingActivity activity = openFromHome();
        // Stored mode 2 checks the third box, and corf 1 checks Fahrenheit instead of Celsius.
        assertOnlyChecked(activity, 2);
        assertTrue(SettingActivity.getFahrenheitCheckBox(activity).isChecked());
        assertFalse(SettingActivity.getCelsiusCheckBox(activity).isChecked());
        activity.findViewById(R.id.layout_1).performClick();
        assertEquals(0, Prefs.getInt("mode", -1));
        assertOnlyChecked(activity, 0);
        activity.findViewById(R.id.layout_2).performClick();
        assertEquals(1, Prefs.getInt("mode", -1));
        assertOnlyChecked(activity, 1);
    }

    @Test
    public void weatherModeWithoutACityOpensTheCityScreen() {
        SettingActivity activity = openFromHome();
        activity.findViewById(R.id.layout_3).performClick();
        assertEquals(ChooseCityActivity.class.getName(), nextStartedClass(activity));
        // Without a stored code the weather row only opens the city screen; "mode" stays unset and
        // reads as the -1 default.
        assertEquals(-1, Prefs.getInt("mode", -1));
        activity.findViewById(R.id.set_city).performClick();
        assertEquals(ChooseCityActivity.class.getName(), nextStartedClass(activity));
    }

    @Test
    public void weatherModeWithACityAppliesTheWeatherSceneOnHome() throws Exception {
        Prefs.putString("code", "101010100");
        Prefs.putInt("real_tpye", 5);
        SettingActivity activity = openFromHome();
        activity.findViewById(R.id.layout_3).performClick();
        // Idling lets home apply the change. Mode becomes 2, and the stored "real_tpye" 5 becomes
        // both "scene_type" and home's renderer scene.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Prefs.getInt("mode", -1));
        assertEquals(5, Prefs.getInt("scene_type", -1));
        assertOnlyChecked(activity, 2);
        java.lang.reflect.Field field = unnamed.SceneRenderer.class.getDeclaredField("sceneType");
        field.setAccessible(true);
        assertEquals(5, field.getInt(MainHomeActivity.getRenderer(home.get())));
    }

    @Test
    public void temperatureUnitBoxesStoreCorfAndHomeShowsThatUnit() {
        Prefs.putString("name", "Beijing");
        Prefs.putString("en_name", "Beijing");
        Prefs.putString("temperature", "20");
        SettingActivity activity = openFromHome();
        CheckBox celsius = SettingActivity.getCelsiusCheckBox(activity);
        CheckBox fahrenheit = SettingActivity.getFahrenheitCheckBox(activity);
        fahrenheit.performClick();
        assertEquals(1, Prefs.getInt("corf", 0));
        // Tapping the already checked Fahrenheit box leaves it checked, so one of the two unit
        // boxes is always on.
        fahrenheit.performClick();
        assertTrue(fahrenheit.isChecked());
        assertFalse(celsius.isChecked());
        activity.findViewById(R.id.return_btn).performClick();
        assertTrue(activity.isFinishing());
        home.resume();
        // Resuming home and idling refreshes its info line. The stored 20 °C is shown as 20 × 9 /
        // 5 + 32 = 68 °F.
        shadowOf(Looper.getMainLooper()).idle();
        TextView info = home.get().findViewById(R.id.city_info);
        assertTrue(info.getText().toString(), info.getText().toString().endsWith("68\u00b0F"));
        celsius.performClick();
        assertEquals(0, Prefs.getInt("corf", 1));
        assertTrue(celsius.isChecked());
        assertFalse(fahrenheit.isChecked());
    }

    @Test
    public void rateStartsAMarketIntent() {
        SettingActivity activity = openFromHome();
        java.util.Set<String> links = new java.util.HashSet<>();
        // Each intent is popped inside the loop, so every tap's intent is read on its own and its
        // link collected.
        for (int i = 0; i < 200; i++) {
            activity.findViewById(R.id.rate).performClick();
            Intent market = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, market.getAction());
            assertEquals("market", market.getData().getScheme());
            links.add(market.getDataString());
        }
        // Each of the three publisher links is opened.
        assertEquals(3, links.size());
    }
}
