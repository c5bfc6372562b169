/*
 * Checks the city chooser against a local weather server. The tests cover filtering the built-in
 * list as text is typed, saving a tapped list city, and searching an online place and confirming
 * it with ok. They also cover the empty, unknown, offline and cancel paths. Each test points the
 * "weather_server" pref at a fresh server and routes AsyncTask work through a paused executor, so
 * a search only finishes when the test drains that executor and idles the main looper.
 */
package com.xiguagame.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import unnamed.City;
import unnamed.Prefs;
import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class ChooseCityActivityTest {
    /**
     * Started on port 0 so the system picks a free port, and stopped in tearDown so no listener
     * outlives a test.
     */
    private HttpServer server;
    /**
     * Holds every queued background task until runAll, so a test decides exactly when the search's
     * network work happens; shutdownNow in tearDown drops anything left over.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private ChooseCityActivity activity;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        server = WeatherServer.start(0);
        Prefs.putString("weather_server", "http://127.0.0.1:" + server.getAddress().getPort());
        // Installed before the activity is built so every AsyncTask the screen starts lands in
        // this executor instead of running on its own.
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity = Robolectric.buildActivity(ChooseCityActivity.class).setup().get();
        list = activity.findViewById(R.id.city_list);
    }

    @After
    public void tearDown() {
        executor.shutdownNow();
        server.stop(0);
    }

    /**
     * Tapping empty_text starts the search for the typed text. runAll must come before the looper
     * idle: the tasks run first, then the idle delivers what they posted back to the main thread,
     * and only then does weatherText hold the answer.
     */
    private String search(String text) {
        activity.inputText.setText(text);
        activity.findViewById(R.id.empty_text).performClick();
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.weatherText.getText().toString();
    }

    @Test
    public void typingFiltersTheListByNameOrEnglishName() {
        // With no filter all 12 built-in cities are listed; "SH" keeps the two whose English names
        // start that way, "广州" matches one Chinese name, and clearing the text restores the 12.
        assertEquals(12, list.getAdapter().getCount());
        activity.inputText.setText("SH");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Shanghai", ((City) list.getAdapter().getItem(0)).enName);
        assertEquals("Shenzhen", ((City) list.getAdapter().getItem(1)).enName);
        activity.inputText.setText("广州");
        assertEquals(1, list.getAdapter().getCount());
        activity.inputText.setText("");
        assertEquals(12, list.getAdapter().getCount());
    }

    @Test
    public void tappingACitySavesItAndCloses() {
        // Seeded with values so the later asserts can show that choosing a list city clears the
        // stored weather to "".
        Prefs.putString("info", "Sunny");
        Prefs.putString("temperature", "30");
        activity.inputText.setText("guang");
        // Robolectric does not lay out ListView rows by itself; without this getChildAt(0) returns
        // null and the click has no row.
        shadowOf(list).populateItems();
        list.performItemClick(list.getChildAt(0), 0, 0);
        // A list city is stored with isYahoo 0 and its own code, while a searched place gets
        // isYahoo 1 and a woeid.
        assertEquals(2, Prefs.getInt("mode", -1));
        assertEquals(0, Prefs.getInt("isYahoo", -1));
        assertEquals("101280101", Prefs.getString("code", ""));
        assertEquals("广州", Prefs.getString("name", ""));
        assertEquals("Guangzhou", Prefs.getString("en_name", ""));
        assertEquals("", Prefs.getString("info", null));
        assertEquals("", Prefs.getString("temperature", null));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void searchingAKnownPlaceShowsItsWeatherAndOkSavesIt() {
        String shown = search("paris");
        assertEquals("Yahoo! Weather Paris\nPartly Cloudy  20 °C", shown);
        assertEquals(View.VISIBLE, activity.popup.getVisibility());
        assertEquals(View.VISIBLE, activity.ok.getVisibility());

        activity.ok.performClick();
        assertEquals(2, Prefs.getInt("mode", -1));
        assertEquals(1, Prefs.getInt("isYahoo", -1));
        assertEquals("615702", Prefs.getString("code", ""));
        assertEquals("Paris", Prefs.getString("name", ""));
        assertEquals("Partly Cloudy", Prefs.getString("info", ""));
        assertEquals("20", Prefs.getString("temperature", ""));
        // The saved "real_tpye" is the server's condition code 30 for partly cloudy, passed
        // through Prefs.toWeatherType, compared against that mapping rather than a fixed number.
        assertEquals(Prefs.toWeatherType(30), Prefs.getInt("real_tpye", -2));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownPlaceKeepsOkHiddenAndAnEmptyQueryDoesNothing() {
        // An empty query never opens the popup.
        search("");
        assertEquals(View.INVISIBLE, activity.popup.getVisibility());

        assertEquals(activity.getString(R.string.not_find_city), search("Atlantis"));
        assertEquals(View.VISIBLE, activity.popup.getVisibility());
        assertEquals(View.INVISIBLE, activity.ok.getVisibility());
        // A failed lookup leaves weatherInfo null, so the later ok click has nothing to save and
        // the screen stays open with no code stored.
        assertNull(activity.weatherInfo);
        activity.ok.performClick();
        assertFalse(activity.isFinishing());
        assertEquals("", Prefs.getString("code", ""));
    }

    @Test
    public void searchingOfflineShowsTheToast() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        activity.inputText.setText("paris");
        activity.findViewById(R.id.empty_text).performClick();
        // The toast is checked right after the click without draining the executor or the looper,
        // so the offline check happens on the click itself and the popup never opens.
        assertEquals("Can't Search from Internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, activity.popup.getVisibility());
    }

    @Test
    public void noClosesThePopupAndCancelTheScreen() {
        search("london");
        // "no" only hides the popup; "cancel" closes the screen, and neither stores a city.
        activity.findViewById(R.id.no).performClick();
        assertEquals(View.INVISIBLE, activity.popup.getVisibility());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("", Prefs.getString("code", ""));
    }
}
