/*
 * Handles every click on the home screen by view id. The menu opens settings with a slide-in, and
 * the wallpaper button applies the wallpaper. City info reloads the weather and the scene, and the
 * arrow toggles the settings panel. Any other view is treated as a scene thumbnail whose
 * ViewHolder tag names the scene to pick.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xiguagame.wallpaper.MainHomeActivity;
import com.xiguagame.wallpaper.MyApplication;
import com.xiguagame.wallpaper.R;
import com.xiguagame.wallpaper.SettingActivity;

public class MenuClickListener implements View.OnClickListener {

	MainHomeActivity activity;

	public MenuClickListener(MainHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.setting_menu) {
			Intent intent = new Intent(activity, SettingActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.anim_right_enter,
					R.anim.anim_defalut);
		} else if (v.getId() == R.id.setting_wallpaper) {
			MainHomeActivity.setWallpaper(activity);
		} else if (v.getId() == R.id.city_info) {
			// The weather update runs only when the network is up and a city code is saved. The
			// scene below is reapplied either way from the stored real type.
			if (Prefs.isNetworkAvailable(MyApplication.getContext())) {
				if (!TextUtils
						.isEmpty(Prefs.getString("code", ""))) {
					new UpdateTask().execute();
				}
			}
			int realType = Prefs.getInt("real_tpye",
					-1);
			// A missing real type reads -1 and skips the scene change.
			if (realType >= 0) {
				int type = Prefs.toSceneType(realType);
				MainHomeActivity.getRenderer(activity).setSceneType(type);
			}
		} else if (v.getId() == R.id.setting_arrow) {
			// Hiding the panel sets the up arrow. Showing it sets the down arrow.
			if (MainHomeActivity.getSettingLayout(activity).getVisibility() == View.VISIBLE) {
				MainHomeActivity.getSettingLayout(activity).setVisibility(View.GONE);
				MainHomeActivity.getArrowView(activity).setImageResource(
						R.drawable.arrow_up);
			} else {
				MainHomeActivity.getSettingLayout(activity).setVisibility(View.VISIBLE);
				MainHomeActivity.getArrowView(activity).setImageResource(
						R.drawable.arrow_down);
			}
		} else {
			// Thumbnail clicks within 300 ms of the last accepted one are dropped. For example,
			// with the last click at 1000 ms, a click at 1200 is ignored and one at 1301 is taken.
			if (MainHomeActivity.getLastClickTime(activity) + 300 < System
					.currentTimeMillis()) {
				MainHomeActivity.setLastClickTime(activity, System.currentTimeMillis());
				// The view's tag must be a ViewHolder. Another tag throws ClassCastException, and
				// a missing one throws NullPointerException.
				int sceneIndex = ((ViewHolder) v.getTag()).sceneIndex;
				Prefs.putLong("last_pick_time",
						System.currentTimeMillis());
				MainHomeActivity.pickScene(activity, sceneIndex);
			}
		}
	}
}
