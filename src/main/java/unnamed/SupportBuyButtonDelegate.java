/*
 * Gives a SupportWalletFragment, hosted in a support-library FragmentActivity, its placeholder buy
 * button and its delegate. addBuyButton builds the button, optionally sized by the fragment's
 * style, and makes this object its click listener. createDelegate runs only when the fragment is
 * ready and wraps the remote delegate from WalletDelegateFactory in a
 * SupportWalletFragmentDelegate. It hands that delegate to the fragment and the listener, then
 * forwards each non-null pending value and nulls it.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.SupportWalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.xiguagame.wallpaper.R;

public class SupportBuyButtonDelegate extends DeferredDelegateHelper implements View.OnClickListener {
    /**
     * Every step reads and updates state through this fragment's static accessors, so this object
     * keeps no state of its own.
     */
    final SupportWalletFragment fragment;

    private SupportBuyButtonDelegate(SupportWalletFragment fragment) {
        super();
        this.fragment = fragment;
    }

    // The marker argument only opens the private constructor to other classes.
    public SupportBuyButtonDelegate(SupportWalletFragment fragment, SupportWalletFragmentMarker marker) {
        this(fragment);
    }

    @Override
    protected void addBuyButton(FrameLayout rootView) {
        Button buyButton = new Button(SupportWalletFragment.a(this.fragment).getActivity());
        buyButton.setText(R.string.wallet_buy_button_place_holder);
        // MATCH_PARENT and WRAP_CONTENT are the defaults when no style overrides them.
        int buyButtonWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int buyButtonHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The sizes change only when e and its c both return non-null. The style's a calls then
        // receive the display metrics and the same two constants.
        if (SupportWalletFragment.e(this.fragment) != null) {
            WalletFragmentStyle walletFragmentStyle = SupportWalletFragment.e(this.fragment).c();
            if (walletFragmentStyle != null) {
                DisplayMetrics displayMetrics = SupportWalletFragment.a(this.fragment).getResources().getDisplayMetrics();
                buyButtonWidth = walletFragmentStyle.a("buyButtonWidth", displayMetrics, ViewGroup.LayoutParams.MATCH_PARENT);
                buyButtonHeight = walletFragmentStyle.a("buyButtonHeight", displayMetrics, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        buyButton.setLayoutParams(new ViewGroup.LayoutParams(buyButtonWidth, buyButtonHeight));
        // Registering this object makes onClick below handle the tap.
        buyButton.setOnClickListener(this);
        rootView.addView(buyButton);
    }

    @Override
    protected void createDelegate(DelegateCreatedListener listener) {
        FragmentActivity hostActivity = SupportWalletFragment.a(this.fragment).getActivity();
        // Returns early when a delegate already exists, before the fragment's onCreate, or when
        // the fragment is not yet attached to an activity.
        if (SupportWalletFragment.b(this.fragment) != null || !SupportWalletFragment.c(this.fragment) || hostActivity == null) {
            return;
        }
        try {
            // On ServiceUnavailableException nothing is stored, the listener is not told, and the
            // pending values stay as they are.
            RemoteWalletFragmentDelegate remoteDelegate = WalletDelegateFactory.create(hostActivity, SupportWalletFragment.d(this.fragment), SupportWalletFragment.e(this.fragment), SupportWalletFragment.f(this.fragment));
            SupportWalletFragment.a(this.fragment, new SupportWalletFragmentDelegate(remoteDelegate));
            // The options are nulled only after the factory has received the values from d, e and
            // f.
            SupportWalletFragment.a(this.fragment, (WalletFragmentOptions) null);
        } catch (ServiceUnavailableException e) {
            return;
        }
        // The listener hears of the delegate before any pending value is forwarded to it.
        listener.onDelegateCreated(SupportWalletFragment.b(this.fragment));
        // Each forward is followed by a typed null whose cast picks the a overload for that value,
        // so each value is sent once.
        if (SupportWalletFragment.g(this.fragment) != null) {
            SupportWalletFragmentDelegate.forwardInitParams(SupportWalletFragment.b(this.fragment), SupportWalletFragment.g(this.fragment));
            SupportWalletFragment.a(this.fragment, (WalletFragmentInitParams) null);
        }
        if (SupportWalletFragment.h(this.fragment) != null) {
            SupportWalletFragmentDelegate.forwardMaskedWalletRequest(SupportWalletFragment.b(this.fragment), SupportWalletFragment.h(this.fragment));
            SupportWalletFragment.a(this.fragment, (MaskedWalletRequest) null);
        }
        if (SupportWalletFragment.i(this.fragment) != null) {
            SupportWalletFragmentDelegate.forwardMaskedWallet(SupportWalletFragment.b(this.fragment), SupportWalletFragment.i(this.fragment));
            SupportWalletFragment.a(this.fragment, (MaskedWallet) null);
        }
        if (SupportWalletFragment.j(this.fragment) != null) {
            SupportWalletFragmentDelegate.forwardSetEnabled(SupportWalletFragment.b(this.fragment), SupportWalletFragment.j(this.fragment));
            SupportWalletFragment.a(this.fragment, (Boolean) null);
        }
    }

    @Override
    public void onClick(View v) {
        FragmentActivity activity = SupportWalletFragment.a(this.fragment).getActivity();
        // No purchase starts here. The check result for the host activity goes to showErrorDialog,
        // with -1 as the last argument.
        ServiceAvailability.showErrorDialog(ServiceAvailability.check(activity), activity, -1);
    }
}
