/*
 * Broadcast receiver that redraws the settings screen's views when the change-wallpaper action
 * arrives. Other actions are ignored.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiguagame.wallpaper.SettingActivity;

public class SettingWallpaperReceiver extends BroadcastReceiver{

	SettingActivity activity;

	public SettingWallpaperReceiver(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// The action is matched literally, so senders must use exactly this string.
		if ("com.example.wallpaper3.changewallpaper".equals(action)) {
			SettingActivity.refreshViews(activity);
		}
	}

}
