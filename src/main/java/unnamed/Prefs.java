package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.xiguagame.wallpaper.MyApplication;

import java.util.Calendar;

/**
 * The app's one preference store behind static calls, and the rules that turn weather codes into
 * the scene types that SceneRenderer draws.
 */
public class Prefs {
    static final String FILE_NAME = "wallpaper";
    public static final String ACTION_CHANGE_WALLPAPER = "com.example.wallpaper3.changewallpaper";

    /** Yahoo condition codes 0 to 47, as weather codes; 3200 (not available) and others give -1. */
    private static final int[] YAHOO_TO_WEATHER = {
            4, 10, 10, 4, 4, 6, 6, 6, 19, 7, 19, 3, 3, 13, 14, 16, 15, 5, 6, 29, 18, 53, 53, 1,
            1, 0, 2, 1, 1, 1, 1, 0, 0, 0, 0, 5, 0, 4, 4, 4, 3, 16, 13, 16, 1, 4, 13, 4};

    /** Weather codes 0 to 33, as the nearest scene type that SceneRenderer.createScene draws. */
    private static final int[] WEATHER_TO_SCENE = {
            0, 1, 2, 3, 4, 5, 13, 7, 8, 9, 10, 10, 10, 13, 14, 15, 16, 17, 18, 7, 20, 8, 9, 10,
            10, 10, 15, 16, 17, 29, 29, 20, 18, 33};

    private static SharedPreferences preferences() {
        return MyApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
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
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showToast(String text) {
        Toast.makeText(MyApplication.getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /** Counts the interstitials shown and keeps the time of the last one. */
    public static void recordAdShown() {
        putInt("ad_shown_count", getInt("ad_shown_count", 0) + 1);
        putLong("ad_shown_time", System.currentTimeMillis());
    }

    /** Tells the screens and the live wallpaper that the stored scene changed. */
    public static void applySceneChange() {
        Context context = MyApplication.getContext();
        context.sendBroadcast(new Intent(ACTION_CHANGE_WALLPAPER).setPackage(context.getPackageName()));
    }

    public static int toWeatherType(int yahooCode) {
        if (yahooCode >= 0 && yahooCode < YAHOO_TO_WEATHER.length) {
            return YAHOO_TO_WEATHER[yahooCode];
        }
        return -1;
    }

    public static int toSceneType(int weatherCode) {
        if (weatherCode >= 0 && weatherCode < WEATHER_TO_SCENE.length) {
            return WEATHER_TO_SCENE[weatherCode];
        }
        switch (weatherCode) {
            case 100:
            case 101:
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
                return 0;
        }
    }

    public static int resolveSceneType(int sceneType) {
        return resolveSceneType(sceneType, Calendar.getInstance());
    }

    /** From 18:00 to 6:00 the clear and cloudy day scenes turn into their night scenes, and back by day. */
    static int resolveSceneType(int sceneType, Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        boolean night = hour < 6 || hour >= 18;
        if (night && (sceneType == 0 || sceneType == 1)) {
            return sceneType + 100;
        }
        if (!night && (sceneType == 100 || sceneType == 101)) {
            return sceneType - 100;
        }
        return sceneType;
    }
}
