package unnamed;

import android.content.Context;
import android.content.Intent;

import com.xiguagame.wallpaper.MyApplication;
import com.xiguagame.wallpaper.PushActivity;

/**
 * Takes over when the home interstitial fails to load: PushActivity tries an interstitial of its
 * own.
 */
public class AdManager {

        public static void showAd() {
                Context context = MyApplication.getContext();
                // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK,
                // or it throws.
                context.startActivity(new Intent(context, PushActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
}
