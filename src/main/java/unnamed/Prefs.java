package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.xiguagame.wallpaper.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The app's one preference store behind static calls, and the rules that turn weather codes into
 * the scene types that SceneRenderer draws.
 */
public class Prefs {
    /**
     * Every key below lives in this one file, so a different name would start from empty settings.
     */
    static final String FILE_NAME = "wallpaper";
    /**
     * applySceneChange limits this broadcast to the app's own package.
     */
    public static final String ACTION_CHANGE_WALLPAPER = "com.example.wallpaper3.changewallpaper";

    /** Yahoo condition codes 0 to 47, as weather codes; 3200 (not available) and others give -1. */
    private static final int[] YAHOO_TO_WEATHER = {
            4, 10, 10, 4, 4, 6, 6, 6, 19, 7, 19, 3, 3, 13, 14, 16, 15, 5, 6, 29, 18, 53, 53, 1,
            1, 0, 2, 1, 1, 1, 1, 0, 0, 0, 0, 5, 0, 4, 4, 4, 3, 16, 13, 16, 1, 4, 13, 4};

    /** Weather codes 0 to 33, as the nearest scene type that SceneRenderer.createScene draws. */
    private static final int[] WEATHER_TO_SCENE = {
            0, 1, 2, 3, 4, 5, 13, 7, 8, 9, 10, 10, 10, 13, 14, 15, 16, 17, 18, 7, 20, 8, 9, 10,
            10, 10, 15, 16, 17, 29, 29, 20, 18, 33};

    /**
     * Android caches the instance per file name, so fetching it on each call reads no file again.
     */
    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply writes to disk later, but a read right after already sees the new value.
        preferences().edit().putInt(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return preferences().getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }

    /** Each put is applied on its own; this waits until all of them are written. */
    public static void commit() {
        preferences().edit().commit();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service and a missing active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Counts the interstitials shown and keeps the time of the last one. */
    public static void recordAdShown() {
        // A missing count starts at 0, so the first ad stores 1.
        putInt("ad_shown_count", getInt("ad_shown_count", 0) + 1);
        putLong("ad_shown_time", System.currentTimeMillis());
    }

    /** Tells the screens and the live wallpaper that the stored scene changed. */
    public static void applySceneChange() {
        Context context = MyApplication.getContext();
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(new Intent(ACTION_CHANGE_WALLPAPER).setPackage(context.getPackageName()));
    }

    /**
     * The "weather_server" setting (scheme and host, e.g. "http://127.0.0.1:8080") in place of the
     * given default scheme and host of a weather service, when it is set.
     */
    public static String serverUrl(String defaultServer) {
        String server = getString("weather_server", "");
        // An unset or empty setting falls back to the default.
        return TextUtils.isEmpty(server) ? defaultServer : server;
    }

    /** The Yahoo forecast of a place; its temperatures are in Fahrenheit. */
    public static String buildWeatherUrl(Context context, String woeid) {
        return serverUrl("http://weather.yahooapis.com") + "/forecastrss?w=" + woeid;
    }

    /** The body of a GET on the url, or null when it fails or is not answered with 200. */
    static String fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // 20 seconds to connect and 20 seconds for each read. A timeout throws, and the catch
            // returns null.
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            // A status of 400 or above makes getInputStream throw, which ends in null.
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                // Runs after the stream is closed, on success and failure alike.
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }

    /** The XML document at the url, or null when it cannot be fetched or parsed. */
    public static Document loadDocument(Context context, String url) {
        // A failed fetch gives null. xml.getBytes then throws, and the catch returns null.
        String xml = fetch(url);
        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            // Refuse DOCTYPE declarations so that no external entity is resolved.
            dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            return dbf.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The current conditions of a Yahoo forecast document, named after the place that was looked
     * up; null when the document holds none.
     */
    public static WeatherInfo parseWeather(Context context, Document document, GeoPlace place) {
        // A null document, as from a failed load, counts as holding no conditions.
        NodeList conditions = document == null ? null : document.getElementsByTagName("yweather:condition");
        if (conditions == null || conditions.getLength() == 0) {
            return null;
        }
        Element condition = (Element) conditions.item(0);
        WeatherInfo info = new WeatherInfo();
        try {
            // A missing or non-numeric code or temp makes the whole result null, not a half-filled
            // one.
            info.setIconCode(Integer.parseInt(condition.getAttribute("code")));
            info.setTemperatureF(Integer.parseInt(condition.getAttribute("temp")));
        } catch (NumberFormatException e) {
            return null;
        }
        info.setDetail(condition.getAttribute("text"));
        info.setCity(place.city);
        // The channel's title comes first: "Yahoo! Weather - Paris, FR".
        NodeList titles = document.getElementsByTagName("title");
        if (titles.getLength() > 0) {
            // "Yahoo! Weather - Paris, FR" gives "Yahoo! Weather". A title without " - " is kept
            // whole.
            info.provider = titles.item(0).getTextContent().split(" - ")[0];
        }
        return info;
    }

    public static int toWeatherType(int yahooCode) {
        // The bounds check keeps 3200 and negative codes from indexing the table.
        if (yahooCode >= 0 && yahooCode < YAHOO_TO_WEATHER.length) {
            return YAHOO_TO_WEATHER[yahooCode];
        }
        return -1;
    }

    public static int toSceneType(int weatherCode) {
        // The table covers codes 0 to 33. Only codes of 34 or more and negative codes reach the
        // switch.
        if (weatherCode >= 0 && weatherCode < WEATHER_TO_SCENE.length) {
            return WEATHER_TO_SCENE[weatherCode];
        }
        switch (weatherCode) {
            case 100:
            case 101:
                // The night scenes pass through unchanged, so they survive a second mapping.
                return weatherCode;
            case 49: // dense fog
            case 53: // haze and its grades
            case 54:
            case 55:
            case 56:
            case 57:
            case 58:
                return 18;
            case 301: // rain
                return 8;
            case 302: // snow
                return 15;
            default:
                // Unknown codes, the -1 of toWeatherType among them, draw scene 0.
                return 0;
        }
    }

    public static int resolveSceneType(int sceneType) {
        // The hour is taken in the device's default time zone.
        return resolveSceneType(sceneType, Calendar.getInstance());
    }

    /** From 18:00 to 6:00 the clear and cloudy day scenes turn into their night scenes, and back by day. */
    static int resolveSceneType(int sceneType, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        // Hours 18 to 23 and 0 to 5 are night. E.g. 17:59 is day and 18:00 is night.
        boolean night = hour < 6 || hour >= 18;
        if (night && (sceneType == 0 || sceneType == 1)) {
            // 0 becomes 100 and 1 becomes 101, values that toSceneType passes through.
            return sceneType + 100;
        }
        if (!night && (sceneType == 100 || sceneType == 101)) {
            return sceneType - 100;
        }
        // Every other scene is the same by day and by night.
        return sceneType;
    }
}
