/*
 * Stores the temperature unit chosen by check box under "corf", with 0 for Celsius and 1 for
 * Fahrenheit. It then syncs both boxes from the stored value, so exactly one is checked, and
 * refreshes the settings views.
 */
package unnamed;

import android.view.View;

import com.xiguagame.wallpaper.R;
import com.xiguagame.wallpaper.SettingActivity;

public class TempUnitClickListener implements View.OnClickListener {

	SettingActivity activity;

	public TempUnitClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.checkbox_temperC) {
			Prefs.putInt("corf", 0);
		} else if (v.getId() == R.id.checkbox_temperF) {
			Prefs.putInt("corf", 1);
		}
		// The value is read back with a default of 0, which also sets the boxes when some other
		// view was clicked.
		int cForF = Prefs.getInt("corf", 0);
		SettingActivity.getCelsiusCheckBox(activity).setChecked(cForF == 0);
		SettingActivity.getFahrenheitCheckBox(activity).setChecked(cForF != 0);
		SettingActivity.refreshViews(activity);
	}

}
