/*
 * Dispatches clicks by view id, using fields of the activity as shared state. The empty_text view
 * starts a CityWeatherTask for the typed text, and a successful task fills activity.weatherInfo
 * and shows the ok button. Ok then saves that result to Prefs with mode 2 and isYahoo 1 and closes
 * the activity, while no only hides the result popup. Any other id does nothing.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.xiguagame.wallpaper.ChooseCityActivity;
import com.xiguagame.wallpaper.R;

public class ChooseCityClickListener implements View.OnClickListener {
      final ChooseCityActivity activity;
      public ChooseCityClickListener(ChooseCityActivity activity) {
            this.activity=activity;
          }
      @Override
      public void onClick(View v) {

            if (v.getId() == R.id.ok) {
              // Ok acts only after a successful search, since each search sets weatherInfo to null
              // and only a CityWeatherTask result sets it again.
              if (activity.weatherInfo != null) {
                Prefs.putInt("mode", 2);
                Prefs.putInt("isYahoo", 1);
                // CityWeatherTask has set woeid to the looked-up woeid, so that is what is
                // stored as code.
                Prefs.putString("code", activity.weatherInfo.woeid);
                Prefs.putString("name", activity.weatherInfo.city);
                Prefs.putString("en_name", activity.weatherInfo.city);
                Prefs.putString("info", activity.weatherInfo.getDetail());
                Prefs
                        .putInt("real_tpye", Prefs.toWeatherType(activity.weatherInfo.getIconCode()));
                Prefs.putString("yahoo_desc", activity.weatherInfo.getDetail());
                Prefs.putString("temperature",
                        String.valueOf(activity.weatherInfo.getTemperatureC()));
                Prefs.putLong("lasttime", 0L);

                Prefs.putLong("last_pick_time", 0L);

                Prefs.commit();

                // Quit current activity
                activity.finish();
              }
            } else if (v.getId() == R.id.no) {
              activity.popup.setVisibility(View.INVISIBLE);
            } else if (v.getId() == R.id.empty_text) {

              // Without a network the search is refused with a toast before weatherInfo is
              // cleared, so an earlier result stays ready for ok.
              if(!Prefs.isNetworkAvailable(activity.getApplicationContext())) {
                Prefs.showToast("Can't Search from Internet");
                return;
              }

              activity.weatherInfo = null;
              String query = activity.inputText.getText().toString();

              if (!TextUtils.isEmpty(query)) {
                try {
                  // A failure while hiding the keyboard is ignored so the search still starts.
                  activity.imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                } catch (Exception e) {
                }
                activity.popup.setVisibility(View.VISIBLE);
                activity.weatherText.setText("Search...");
                // Ok stays hidden until CityWeatherTask reports a result, so the previous answer
                // cannot be confirmed while the new search runs.
                activity.ok.setVisibility(View.INVISIBLE);
                new CityWeatherTask(activity).execute(query);
              }
            }
          }
        }
