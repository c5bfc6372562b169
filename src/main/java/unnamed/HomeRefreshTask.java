/*
 * Refreshes the home screen when run. It leaves the settings panel as it was, shows the content
 * area and reloads the displayed info. In mode 2 it also sets the renderer's scene from the stored
 * "real_tpye" value.
 */
package unnamed;

import android.view.View;

import com.xiguagame.wallpaper.MainHomeActivity;

public class HomeRefreshTask implements Runnable {

        MainHomeActivity activity;
        
        public HomeRefreshTask(MainHomeActivity activity){
                this.activity = activity;
        }

        @Override
        public void run() {
                // A setting layout that is not GONE is forced visible, and a GONE one stays hidden.
                if (!(MainHomeActivity.getSettingLayout(activity).getVisibility() == View.GONE))
                        MainHomeActivity.getSettingLayout(activity).setVisibility(View.VISIBLE);

                MainHomeActivity.getContentLayout(activity).setVisibility(View.VISIBLE);
                MainHomeActivity.refreshInfo(activity);
                // An unset mode reads -1, which skips the scene change.
                int mode = Prefs.getInt("mode", -1);
                // The renderer may be null, so the scene is set only once one exists. Mode 2 is
                // what ModeClickListener stores for the third layout, and what WeatherParser
                // stores when no mode was saved.
                if (MainHomeActivity.getRenderer(activity) != null) {
                        if (mode == 2) {
                                // A missing real type reads 0 before Prefs.toSceneType maps it.
                                int type = Prefs.toSceneType(Prefs.getInt(
                                        "real_tpye", 0));
                                MainHomeActivity.getRenderer(activity).setSceneType(type);
                        }
                }
        }

}
