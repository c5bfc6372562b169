package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.xiguagame.wallpaper.MyApplication;

/**
 * Refreshes the weather of the stored city off the main thread: a city picked from the list
 * (isYahoo 0) from the JSON weather service by its code, a searched city (isYahoo 1) from the
 * Yahoo forecast by its woeid. Then the screens and the live wallpaper are told of the change.
 */
public class UpdateTask extends AsyncTask<Void, Void, Void> {
    /**
     * A placeholder: the JSON weather service's address is not known. The "weather_server"
     * setting replaces it.
     */
    static final String JSON_WEATHER_SERVER = "http://weather.example.com";

    @Override
    protected Void doInBackground(Void... params) {
        Context context = MyApplication.getContext();
        String code = Prefs.getString("code", "");
        // A missing isYahoo counts as 0, the list-city path.
        if (Prefs.getInt("isYahoo", 0) == 1) {
            // The stored name stays; only the weather is refreshed, so no place is needed.
            WeatherInfo info = Prefs.parseWeather(context,
                    Prefs.loadDocument(context, Prefs.buildWeatherUrl(context, code)), new GeoPlace());
            // Stored as ChooseCityClickListener stores a search result.
            if (info != null) {
                Prefs.putString("info", info.getDetail());
                Prefs.putInt("real_tpye", Prefs.toWeatherType(info.getIconCode()));
                Prefs.putString("yahoo_desc", info.getDetail());
                Prefs.putString("temperature", String.valueOf(info.getTemperatureC()));
                // lasttime changes only when a forecast was read.
                Prefs.putLong("lasttime", System.currentTimeMillis());
            }
        } else {
            // A failed request gives null, which the parser leaves alone.
            WeatherParser.parse(Prefs.fetch(Prefs.serverUrl(JSON_WEATHER_SERVER) + "/weather?cityid=" + Uri.encode(code)));
        }
        // Waits for the queued applies, so the broadcast in onPostExecute finds the new values
        // stored.
        Prefs.commit();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground, even when nothing was stored.
        Prefs.applySceneChange();
    }
}
