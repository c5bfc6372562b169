/*
 * Opens a store page, in a new task, through an ACTION_VIEW intent with one of three market links
 * chosen at random. Any failure, such as no app handling market links, is swallowed.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.xiguagame.wallpaper.SettingActivity;

import java.util.Random;

public class RateClickListener implements View.OnClickListener{

	SettingActivity activity;

	public RateClickListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW);
			// There are two separate Random draws. The first link has odds of 1/4, the second 3/4
			// × 1/4 = 3/16, and the third the remaining 9/16.
			if (new Random().nextInt(4) == 1) {
				intent.setData(Uri.parse("market://details?q=pub:demopublisher"));
			} else if (new Random().nextInt(4) == 2) {
				intent.setData(Uri
						.parse("market://details?q=pub:samplepublisher"));
			} else {
				intent.setData(Uri.parse("market://details?q=pub:examplestudio"));
			}
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(intent);
		} catch (final Exception e) {
		}
	}

}
