/*
 * Parses a weather JSON reply into public static fields and saves the key values in Prefs. It
 * reads the city name and current weather from the realtime object, then the day and night
 * temperatures from the first entry of the weather array. It stamps the local time of parsing and
 * stores the image code as both scene_type and real type. The image code must be an integer
 * string, since Integer.valueOf parses it.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherParser {

	/**
	 * Each field holds the last parsed value, and none is cleared before parsing.
	 */
	public static String updateTime;
	public static String cityName;
	public static String info;
	public static String temperature;
	public static String imageCode;
	public static String nightTemperature;
	public static String dayTemperature;

	/**
	 * A null result changes nothing. A missing part or a non-numeric image code is printed and stops
	 * the parse, so fields set before the error keep their new values.
	 */
	public static void parse(String result) {
		JSONObject jsonObj = null;
        if (result != null) {
                try {
                        jsonObj = new JSONObject(result);

                JSONObject realtime = jsonObj.getJSONObject("realtime");
                // optString does not throw on a missing key, unlike getJSONObject and
                // getJSONArray.
                cityName = realtime.optString("city_name");

                JSONObject weather = realtime.getJSONObject("weather");
                temperature = weather.optString("temperature");
                info = weather.optString("info");
                imageCode = weather.optString("img");

                JSONArray weatherArray = jsonObj.getJSONArray("weather");
                // Only the first entry of the weather array is read, and an empty array throws.
                JSONObject jsonDate = weatherArray.getJSONObject(0);
                JSONObject jsonInfo = jsonDate.getJSONObject("info");
                JSONArray day = jsonInfo.optJSONArray("day");
                if (day != null) {
                        // Index 2 of the day and night arrays fills the temperatures. A missing
                        // array leaves the old value in place.
                        dayTemperature = day.optString(2);
                }
                JSONArray night = jsonInfo.optJSONArray("night");
                if (night != null) {
                        nightTemperature = night.optString(2);
                }
                // The stamp records when parsing happened, in the device's local time, not a time
                // taken from the reply.
                SimpleDateFormat formatter = new SimpleDateFormat(
                                "yyyy-MM-dd HH:mm");
                Date curDate = new Date(System.currentTimeMillis());
                updateTime = formatter.format(curDate);

                // 存到pref里面
                Prefs.putString("info", info);
                Prefs.putString("temperature", temperature);
                // Integer.valueOf runs after info and temperature are saved. A non-numeric image
                // code therefore leaves those two stored, while scene_type, the real type and the
                // timestamps stay untouched.
                Prefs.putInt("scene_type",
                                Integer.valueOf(imageCode));
                Prefs.putInt("real_tpye",
                                Integer.valueOf(imageCode));
                Prefs.putLong("lasttime",
                                System.currentTimeMillis());
                // The pick time is zeroed, just as ModeClickListener does when mode 2 is chosen.
                Prefs.putLong("last_pick_time", 0l);
                // Mode becomes 2 only when no mode was stored, so an existing choice is kept.
                if (Prefs.getInt("mode", -1) == -1)
                        Prefs.putInt("mode", 2);
                } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
                }
        }
	}
}
