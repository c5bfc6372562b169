/*
 * Applies a city picked from the list. It shows the chosen name in the input box, then stores the
 * city's code and names in Prefs with mode 2 and isYahoo 0, empties the saved info and
 * temperature, commits, and closes the activity. Picking the city whose code is already stored
 * closes the activity without rewriting those values.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.xiguagame.wallpaper.ChooseCityActivity;

public class CityItemClickListener implements
        AdapterView.OnItemClickListener {
      final ChooseCityActivity activity;
      public CityItemClickListener(ChooseCityActivity activity) {
            this.activity=activity;
          }
      @Override
      public void onItemClick(AdapterView<?> adapter, View view, final int position, long id) {

            activity.selectedCity = ChooseCityActivity.getCityAt(activity,view, position);
            // The watcher is detached around setText so that filling in the chosen name is not
            // reported to activity.textWatcher as typing.
            activity.inputText.removeTextChangedListener(activity.textWatcher);
            activity.inputText.setText(activity.selectedCity.name);
            activity.inputText.selectAll();
            activity.inputText.addTextChangedListener(activity.textWatcher);

            Prefs.putInt("mode", 2);
            Prefs.putInt("isYahoo", 0);
            String mHistoryCode = Prefs.getString("code", "");

            // The same city keeps its stored weather.
            if (activity.selectedCity.code.equals(mHistoryCode)) {
              activity.finish();
              return;
            }
            Prefs.putString("code", activity.selectedCity.code);
            Prefs.putString("name", activity.selectedCity.name);
            Prefs.putString("en_name", activity.selectedCity.enName);

            // Info and temperature are emptied because they belonged to the previously stored
            // city.
            Prefs.putString("info", "");
            Prefs.putString("temperature", "");
            Prefs.putLong("lasttime", 0L);
            Prefs.putLong("last_pick_time", 0L);
            Prefs.commit();

            activity.finish();

          }
        }
