/*
 * Checks WalletFragment and SupportWalletFragment. Once added to a Robolectric activity, each
 * shows one button whose text is the placeholder string. Clicking that button opens an alert
 * dialog with the google_play_services_missing message. A second test sets a result listener on
 * the fragment and checks that an onActivityResult delivered through WalletFragment.f(fragment)
 * reaches it with every argument unchanged.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragment;
import com.xiguagame.wallpaper.R;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {
    private static void assertPlaceholderShowsErrorDialog(Activity activity) {
        ArrayList<View> found = new ArrayList<>();
        String placeholder = activity.getString(R.string.wallet_buy_button_place_holder);
        // The whole decor view is searched for views whose text matches the placeholder. Exactly
        // one must match, and it is cast to Button.
        activity.getWindow().getDecorView().findViewsWithText(found, placeholder, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        Button buyButton = (Button) found.get(0);

        buyButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The shadow gives access to the dialog's message, which is compared as a string.
        assertEquals(activity.getString(R.string.google_play_services_missing), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void walletFragmentsShowThePlaceholderBuyButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WalletFragment fragment = new WalletFragment();
        // commitNow adds the fragment at once, so its button exists before the search.
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertPlaceholderShowsErrorDialog(activity);

        FragmentActivity supportActivity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SupportWalletFragment supportFragment = new SupportWalletFragment();
        // The support manager's commit is asynchronous. executePendingTransactions on the next
        // line makes it run before the search.
        supportActivity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, supportFragment).commit();
        supportActivity.getSupportFragmentManager().executePendingTransactions();
        assertPlaceholderShowsErrorDialog(supportActivity);
    }

    @Test
    public void resultsReachTheListenerSetThroughTheFragment() {
        WalletFragment fragment = new WalletFragment();
        // Slot order: fragment, request code, result code, data.
        Object[] received = new Object[4];
        fragment.setResultListener((walletFragment, requestCode, resultCode, data) -> {
            received[0] = walletFragment;
            received[1] = requestCode;
            received[2] = resultCode;
            received[3] = data;
        });
        Bundle data = new Bundle();
        WalletFragment.f(fragment).onActivityResult(7, Activity.RESULT_OK, data);
        // assertArrayEquals uses equals per slot. The fragment and the Bundle must be the very
        // objects passed in, and the codes must be 7 and RESULT_OK.
        assertArrayEquals(new Object[] {fragment, 7, Activity.RESULT_OK, data}, received);
    }
}
