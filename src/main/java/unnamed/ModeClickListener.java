/*
 * Handles clicks on the settings screen's mode rows and navigation. The first two rows store mode
 * 0 or 1. The third needs a saved city code: without one it opens city selection, and with one it
 * stores mode 2 and uses the saved real type as the scene. set_city opens city selection and
 * return_btn closes the screen. Afterwards the three mode check boxes are set so that only the
 * chosen one is checked.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.xiguagame.wallpaper.ChooseCityActivity;
import com.xiguagame.wallpaper.R;
import com.xiguagame.wallpaper.SettingActivity;

public class ModeClickListener implements View.OnClickListener {

	SettingActivity activity;

	public ModeClickListener(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int checkIndex = -1;
		if (v.getId() == R.id.layout_1) {
			Prefs.putInt("mode", 0);
			checkIndex = 0;
		} else if (v.getId() == R.id.layout_2) {
			Prefs.putInt("mode", 1);
			checkIndex = 1;
		} else if (v.getId() == R.id.layout_3) {
			if (TextUtils.isEmpty(Prefs.getString("code", ""))) {
				Intent intent = new Intent(activity, ChooseCityActivity.class);
				activity.startActivity(intent);
				activity.overridePendingTransition(R.anim.anim_right_enter,
						R.anim.anim_defalut);
				// The third box is checked here even though no mode is stored until a city is
				// chosen.
				checkIndex = 2;
			} else {
				Prefs.putInt("mode", 2);
				// The zero pick time and the copied real type are both written before
				// Prefs.applySceneChange runs.
				Prefs.putLong("last_pick_time", 0l);
				int realType = Prefs.getInt(
						"real_tpye", -1);
				if (realType != -1) {
					Prefs.putInt("scene_type", realType);

				}
				Prefs.applySceneChange();
				checkIndex = 2;
			}
		} else if (v.getId() == R.id.set_city) {
			Intent intent = new Intent(activity, ChooseCityActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.anim_right_enter,
					R.anim.anim_defalut);
		} else if (v.getId() == R.id.return_btn) {
			activity.finish();
		}

		// Clicks on set_city or return_btn leave checkIndex at -1, so the boxes are left as they
		// are.
		if (checkIndex != -1) {
			for (int i = 0; i < 3; i++) {
				if (i == checkIndex) {
					SettingActivity.getModeCheckBoxes(activity)[i].setChecked(true);
				} else {
					SettingActivity.getModeCheckBoxes(activity)[i].setChecked(false);
				}
			}
		}

	}

}
