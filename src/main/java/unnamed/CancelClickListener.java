/*
 * Click listener that closes the given ChooseCityActivity by calling finish on it, writing nothing
 * to Prefs on the way.
 */
package unnamed;

import android.view.View;

import com.xiguagame.wallpaper.ChooseCityActivity;

public class CancelClickListener implements View.OnClickListener {
      final ChooseCityActivity activity;
      public CancelClickListener(ChooseCityActivity activity) {
            this.activity=activity;
          }
      @Override
      public void onClick(View v) {
            activity.finish();
          }
        }
