package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.xiguagame.wallpaper.R;

/**
 * Stand-in for the Google Play services availability check: the service is not rebuilt here, so it
 * is always reported missing, and the error dialog is a plain AlertDialog that says so.
 */
public final class ServiceAvailability {
    public static final int SERVICE_MISSING = 1;

    private ServiceAvailability() {
    }

    public static int check(Context context) {
        // Always SERVICE_MISSING, so every caller takes its error path.
        return SERVICE_MISSING;
    }

    /**
     * requestCode would be for an install screen's result; the plain dialog starts none.
     */
    public static void showErrorDialog(int errorCode, Activity activity, int requestCode) {
        // The null listener means OK only dismisses the dialog. The message is the same for every
        // error code.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.google_play_services_missing)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
