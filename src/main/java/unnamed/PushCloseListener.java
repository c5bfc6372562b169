/*
 * Click listener that finishes the push activity, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import com.xiguagame.wallpaper.PushActivity;

public class PushCloseListener implements View.OnClickListener{

        PushActivity activity;

        public PushCloseListener(PushActivity activity){
                this.activity = activity;
        }

        @Override
        public void onClick(View v) {
                activity.finish();
        }
}
