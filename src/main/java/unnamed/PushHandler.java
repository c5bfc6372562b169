/*
 * Finishes the push activity on message 0. Other codes are ignored, as is any message that arrives
 * once the activity is already finishing, so repeated finish requests from several ad events do
 * nothing.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.xiguagame.wallpaper.PushActivity;

public class PushHandler extends Handler {

        PushActivity activity;

        public PushHandler(PushActivity activity){
                this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
                if (!activity.isFinishing()) {
                        if (msg.what == 0) {
                                activity.finish();
                        }
                }
        }
}
