package unnamed;

import android.os.AsyncTask;
import android.view.View;

import com.xiguagame.wallpaper.ChooseCityActivity;
import com.xiguagame.wallpaper.MyApplication;
import com.xiguagame.wallpaper.R;

import org.w3c.dom.Document;

/**
 * Looks up a city's weather off the main thread, then updates ChooseCityActivity with the result
 * on the main thread.
 */
public class CityWeatherTask extends AsyncTask<String, Void, WeatherInfo> {
   final ChooseCityActivity activity;
  CityWeatherTask(ChooseCityActivity activity) {
     this.activity=activity;
  }
  
  @Override
  protected WeatherInfo doInBackground(String... query) {
    return lookupWeather(query);
  }

  @Override
  protected void onPostExecute(WeatherInfo weatherInfo) {
    showResult(weatherInfo);
  }

  
  // Return weather information, if any
  protected WeatherInfo lookupWeather(String... query) {
    // Look up woeid
	WoeidLookup lookup = WoeidLookup.getInstance();
    // Only the first query string is used.
    String woeid = lookup.lookupWoeid(MyApplication.getInstance(), query[0]);
    WeatherInfo info = null;
    // "WOEID_NOT_FOUND" is the lookup's no-match marker; in that case the result stays null.
    if (!woeid.equals("WOEID_NOT_FOUND")) {
      // Encode as URL and get the weather
      String urlStr = Prefs.buildWeatherUrl(MyApplication.getInstance(), woeid);
      Document document = Prefs.loadDocument(MyApplication.getInstance(), urlStr);
      info = Prefs.parseWeather(MyApplication.getInstance(), document, lookup.getResult());  // Returns null on failure
      if (info != null) {
        // The woeid is kept with the result, and the Ok handler later saves it as the city code.
        info.woeid = woeid;
      }
    }
    return info;
  }

  // Process result from lookup
  protected void showResult(WeatherInfo info) {
    super.onPostExecute(info);
    // Ok is shown and weatherInfo is set only on success. On failure, Ok stays hidden and
    // weatherInfo stays null from the search click.
    if (info != null) {
      // Display results
      activity.ok.setVisibility(View.VISIBLE);
      activity.weatherInfo=info;
      String showWeather =info.provider + " " + info.city
                          + "\n" + info.getDetail() + "  " +
              info.getTemperatureC() + " " + MyApplication.getInstance().getString(R.string.temp_unit);
      activity.weatherText.setText(showWeather);
    } else {
      // Display message
      activity.weatherText.
              setText(MyApplication.getInstance().getString(R.string.not_find_city));
    }
  }
      }
