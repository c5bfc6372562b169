/*
 * Broadcast receiver for the home activity. On the change-wallpaper action it maps the stored
 * "real_tpye" value through Prefs.toSceneType onto the renderer, then refreshes the shown info.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiguagame.wallpaper.MainHomeActivity;

public class HomeWallpaperReceiver extends BroadcastReceiver{

        MainHomeActivity activity;

        public HomeWallpaperReceiver(MainHomeActivity activity){
                this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Other actions are ignored. Calling equals on the literal also copes with a null
                // action.
                if ("com.example.wallpaper3.changewallpaper".equals(action)) {
                        // With no renderer yet, the info refresh is skipped as well.
                        if (MainHomeActivity.getRenderer(activity) != null) {
                                int type = Prefs.toSceneType(Prefs.getInt(
                                        "real_tpye", 0));
                                MainHomeActivity.getRenderer(activity).setSceneType(type);
                                MainHomeActivity.refreshInfo(activity);
                        }
                }
        }

}
