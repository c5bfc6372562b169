/*
 * Tests UpdateTask and WeatherParser against a local WeatherServer, which is started on a free
 * port before each test and stopped after it. The server's URL goes into the "weather_server"
 * preference. refresh stores isYahoo and the city code, blocks on the task's result, then idles
 * the main looper so work posted there, such as the change broadcast, has run before the
 * assertions. A receiver records each ACTION_CHANGE_WALLPAPER action, so a test can check that a
 * successful refresh sends exactly one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.xiguagame.wallpaper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherserver.WeatherServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTaskTest {
    private HttpServer server;
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        server = WeatherServer.start(0);
        Prefs.putString("weather_server", "http://127.0.0.1:" + server.getAddress().getPort());
        // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts from this app.
        MyApplication.getContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter(Prefs.ACTION_CHANGE_WALLPAPER), Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void refresh(int isYahoo, String code) throws Exception {
        Prefs.putInt("isYahoo", isYahoo);
        Prefs.putString("code", code);
        // get() waits until the background work has returned its result.
        new UpdateTask().execute().get();
        // Idling runs whatever the task posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aListedCityIsRefreshedFromTheJsonServiceByItsCode() throws Exception {
        refresh(0, "101020100");
        assertEquals("小雨", Prefs.getString("info", ""));
        assertEquals("22", Prefs.getString("temperature", ""));
        // "real_tpye" is the stored key as written. Both it and "scene_type" must become 7 from
        // this answer.
        assertEquals(7, Prefs.getInt("real_tpye", -1));
        assertEquals(7, Prefs.getInt("scene_type", -1));
        assertEquals("上海", WeatherParser.cityName);
        assertEquals("24", WeatherParser.dayTemperature);
        assertEquals("19", WeatherParser.nightTemperature);
        assertEquals(List.of(Prefs.ACTION_CHANGE_WALLPAPER), broadcasts);
    }

    @Test
    public void aSearchedCityIsRefreshedFromTheYahooForecastByItsWoeid() throws Exception {
        Prefs.putString("name", "Moscow");
        refresh(1, "924938");
        assertEquals("Snow", Prefs.getString("info", ""));
        assertEquals("Snow", Prefs.getString("yahoo_desc", ""));
        assertEquals("-2", Prefs.getString("temperature", ""));
        // The expected type comes from Prefs.toWeatherType(16), so the check follows that mapping
        // instead of repeating a literal.
        assertEquals(Prefs.toWeatherType(16), Prefs.getInt("real_tpye", -1));
        assertEquals("Moscow", Prefs.getString("name", ""));
        assertEquals(List.of(Prefs.ACTION_CHANGE_WALLPAPER), broadcasts);
    }

    @Test
    public void codesTheServicesDoNotKnowLeaveTheStoredWeather() throws Exception {
        Prefs.putString("info", "晴");
        Prefs.putString("temperature", "12");
        Prefs.putInt("real_tpye", 0);
        // Neither service knows these codes. The earlier stored weather must survive both
        // refreshes.
        refresh(0, "101140101");
        refresh(1, "12345");
        assertEquals("晴", Prefs.getString("info", ""));
        assertEquals("12", Prefs.getString("temperature", ""));
        assertEquals(0, Prefs.getInt("real_tpye", -1));
    }

    /** A weather answer without its realtime part or image code changes no scene. */
    @Test
    public void answersWithoutRealtimeOrImageCodeChangeNoScene() {
        Prefs.putInt("scene_type", 5);
        // Neither an empty object nor an answer without an image code may change the stored scene
        // type of 5.
        WeatherParser.parse("{}");
        WeatherParser.parse("{\"realtime\":{\"weather\":{\"temperature\":\"22\"}},"
                + "\"weather\":[{\"info\":{\"day\":[\"\",\"\",\"24\"]}}]}");
        assertEquals(5, Prefs.getInt("scene_type", -1));
    }
}
