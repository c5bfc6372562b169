/*
 * Gives a WalletFragment its placeholder buy button and creates its delegate. addBuyButton adds a
 * button whose size can come from the fragment's style and whose tap shows the service
 * availability error dialog. createDelegate wraps a remote delegate from WalletDelegateFactory in
 * a WalletFragmentDelegate and hands it to the fragment. It then notifies the listener, forwards
 * each non-null pending init parameter, masked wallet request, masked wallet and enabled value to
 * the new delegate, and nulls each one in the fragment.
 */
package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.google.android.gms.wallet.MaskedWallet;
import com.google.android.gms.wallet.MaskedWalletRequest;
import com.google.android.gms.wallet.fragment.WalletFragment;
import com.google.android.gms.wallet.fragment.WalletFragmentInitParams;
import com.google.android.gms.wallet.fragment.WalletFragmentOptions;
import com.google.android.gms.wallet.fragment.WalletFragmentStyle;
import com.xiguagame.wallpaper.R;

public class BuyButtonDelegate extends DeferredDelegateHelper implements View.OnClickListener {
    final WalletFragment fragment;

    private BuyButtonDelegate(WalletFragment walletFragment) {
        super();
        this.fragment = walletFragment;
    }

    // The marker argument only opens the private constructor to other classes.
    public BuyButtonDelegate(WalletFragment walletFragment, WalletFragmentMarker marker) {
        this(walletFragment);
    }

    @Override
    protected void addBuyButton(FrameLayout rootView) {
        Button buyButton = new Button(WalletFragment.a(this.fragment).getActivity());
        buyButton.setText(R.string.wallet_buy_button_place_holder);
        int buyButtonWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        int buyButtonHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The width and height stay MATCH_PARENT and WRAP_CONTENT unless e and its c both return
        // non-null. In that case the style's a calls, given the display metrics and those same
        // constants, decide each size.
        if (WalletFragment.e(this.fragment) != null) {
            WalletFragmentStyle walletFragmentStyle = WalletFragment.e(this.fragment).c();
            if (walletFragmentStyle != null) {
                DisplayMetrics displayMetrics = WalletFragment.a(this.fragment).getResources().getDisplayMetrics();
                buyButtonWidth = walletFragmentStyle.a("buyButtonWidth", displayMetrics, ViewGroup.LayoutParams.MATCH_PARENT);
                buyButtonHeight = walletFragmentStyle.a("buyButtonHeight", displayMetrics, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        buyButton.setLayoutParams(new ViewGroup.LayoutParams(buyButtonWidth, buyButtonHeight));
        // This object is itself the click listener, so a tap runs onClick below.
        buyButton.setOnClickListener(this);
        rootView.addView(buyButton);
    }

    @Override
    protected void createDelegate(DelegateCreatedListener listener) {
        Activity hostActivity = WalletFragment.a(this.fragment).getActivity();
        // Skips creation when a delegate already exists, before the fragment's onCreate, or when
        // there is no host activity.
        if (WalletFragment.b(this.fragment) != null || !WalletFragment.c(this.fragment) || hostActivity == null) {
            return;
        }
        try {
            // If the service is unavailable, the catch ends the method: nothing is stored, the
            // listener is not called, and every pending value stays as it is.
            RemoteWalletFragmentDelegate remoteDelegate = WalletDelegateFactory.create(hostActivity, WalletFragment.d(this.fragment), WalletFragment.e(this.fragment), WalletFragment.f(this.fragment));
            WalletFragment.a(this.fragment, new WalletFragmentDelegate(remoteDelegate));
            // The options are nulled only after the factory call, which has already received the
            // values from d, e and f.
            WalletFragment.a(this.fragment, (WalletFragmentOptions) null);
        } catch (ServiceUnavailableException e) {
            return;
        }
        // The listener hears of the delegate before any pending value is forwarded to it.
        listener.onDelegateCreated(WalletFragment.b(this.fragment));
        // Each pending value is forwarded and then nulled. The null's cast picks the a overload
        // for that value, so each value is sent to this delegate once.
        if (WalletFragment.g(this.fragment) != null) {
            WalletFragmentDelegate.forwardInitParams(WalletFragment.b(this.fragment), WalletFragment.g(this.fragment));
            WalletFragment.a(this.fragment, (WalletFragmentInitParams) null);
        }
        if (WalletFragment.h(this.fragment) != null) {
            WalletFragmentDelegate.forwardMaskedWalletRequest(WalletFragment.b(this.fragment), WalletFragment.h(this.fragment));
            WalletFragment.a(this.fragment, (MaskedWalletRequest) null);
        }
        if (WalletFragment.i(this.fragment) != null) {
            WalletFragmentDelegate.forwardMaskedWallet(WalletFragment.b(this.fragment), WalletFragment.i(this.fragment));
            WalletFragment.a(this.fragment, (MaskedWallet) null);
        }
        // The null check also guards unboxing, because forwardSetEnabled takes a primitive
        // boolean.
        if (WalletFragment.j(this.fragment) != null) {
            WalletFragmentDelegate.forwardSetEnabled(WalletFragment.b(this.fragment), WalletFragment.j(this.fragment));
            WalletFragment.a(this.fragment, (Boolean) null);
        }
    }

    @Override
    public void onClick(View v) {
        Activity activity = WalletFragment.a(this.fragment).getActivity();
        // A tap starts no purchase. It passes the availability status from check to
        // showErrorDialog, with -1 as the last argument.
        ServiceAvailability.showErrorDialog(ServiceAvailability.check(activity), activity, -1);
    }
}
